// Stand-in for GuideView (smartdevelop.ir.eram.showcaseviewlib is not served): dims the activity,
// outlines the target view and shows a bubble with a title and a text beside it, over the decor
// view. A tap dismisses it and calls GuideListener.onDismiss(target).
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * The Builder collects the title, content, target and listener, and build() makes the view, which
 * show() adds full-size to the activity's decor view. Each layout re-measures the target's
 * rectangle relative to this view, and onDraw dims four bands around that rectangle.
 */
public class GuideView extends FrameLayout {

    private final View target;
    private final GuideListener listener;
    private final LinearLayout bubble;
    private final RectF targetRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideView(Context context, Builder builder) {
        super(context);
        target = builder.targetView;
        listener = builder.guideListener;
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0xB3000000);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3 * density);

        int pad = (int) (12 * density);
        bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(Color.WHITE);
        bubble.setPadding(pad, pad, pad, pad);
        TextView tv_title = new TextView(context);
        tv_title.setText(builder.title);
        tv_title.setTextColor(Color.BLACK);
        tv_title.setTextSize(18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        bubble.addView(tv_title);
        if (builder.content != null) {
            TextView tv_content = new TextView(context);
            tv_content.setText(builder.content);
            tv_content.setTextColor(Color.DKGRAY);
            tv_content.setTextSize(14);
            bubble.addView(tv_content);
        }
        int margin = (int) (16 * density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, 0, margin, 0);
        addView(bubble, params);
    }

    public void show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (listener != null) listener.onDismiss(target);
        }
    }

    public void updateGuideViewLocation() {
        requestLayout();
        invalidate();
    }

    // The target's place is measured anew on each layout, so a target laid out late is still met.
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(at);
        targetRect.set(at[0] - own[0], at[1] - own[1], at[0] - own[0] + target.getWidth(), at[1] - own[1] + target.getHeight());

        // Centred on the target, below it where the bubble fits, else above it.
        float x = targetRect.centerX() - bubble.getWidth() / 2f;
        x = Math.max(0, Math.min(x, getWidth() - bubble.getWidth())) - bubble.getLeft();
        float gap = 8 * getResources().getDisplayMetrics().density;
        float y = targetRect.bottom + gap;
        if (y + bubble.getHeight() > getHeight()) y = targetRect.top - gap - bubble.getHeight();
        bubble.setTranslationX(x);
        bubble.setTranslationY(Math.max(0, y) - bubble.getTop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, targetRect.top, dimPaint);
        canvas.drawRect(0, targetRect.bottom, w, h, dimPaint);
        canvas.drawRect(0, targetRect.top, targetRect.left, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect.right, targetRect.top, w, targetRect.bottom, dimPaint);
        canvas.drawRect(targetRect, outlinePaint);
    }

    // DismissType.anywhere: any tap ends the guide.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) dismiss();
        return true;
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence content;
        private View targetView;
        private GuideListener guideListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.content = contentText;
            return this;
        }

        public Builder setContentSpan(Spannable contentSpan) {
            this.content = contentSpan;
            return this;
        }

        /**
         * The gravity argument is ignored in this stub, so the bubble is always centred on the
         * target, unlike the library, where gravity chooses how the bubble lines up with the
         * target.
         */
        public Builder setGravity(Gravity gravity) {
            return this;
        }

        /**
         * The dismiss type is ignored in this stub, so any tap dismisses the guide, unlike the
         * library, where the dismiss type decides which taps end it.
         */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setGuideListener(GuideListener guideListener) {
            this.guideListener = guideListener;
            return this;
        }

        public GuideView build() {
            return new GuideView(context, this);
        }
    }
}
