/*
 * Styles a TextView as a rounded tag in code at construction: padding, centred single-line text
 * ellipsized at the end, 13sp dark grey on a light grey rounded background. getTagText returns the
 * current text as a String, which TagContainerLayout passes to its listener.
 */
package dream.style.zhenmei.util.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One rounded tag of a TagContainerLayout. Clicks report the tag's position and text.
 */
public class TagView extends AppCompatTextView {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int BACKGROUND_COLOR = 0xFFF5F5F5;

    /**
     * position is the tag's index in the list given to TagContainerLayout.setTags.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Padding is 12dp sideways and 5dp vertically; at density 3 that is 36 px and 15 px.
        int horizontal = (int) (12 * density);
        int vertical = (int) (5 * density);
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(TEXT_COLOR);
        GradientDrawable background = new GradientDrawable();
        background.setColor(BACKGROUND_COLOR);
        // The corner radius is 15dp, scaled the same way as the padding.
        background.setCornerRadius(15 * density);
        setBackground(background);
    }

    public String getTagText() {
        return getText().toString();
    }
}
