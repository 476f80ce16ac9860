// Stand-in for GuideView's DismissType (smartdevelop.ir.eram.showcaseviewlib is not served): what
// tap dismisses the guide; the app only uses a tap anywhere.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    anywhere
}
