// Stand-in for GuideView's Gravity (smartdevelop.ir.eram.showcaseviewlib is not served): where
// the bubble sits against its target; the app only centres it.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    center
}
