// Stand-in for ErrorView 2.x (xiprox/ErrorView, tr.xip.errorview): local replacement, because no registry here serves
// it. A centred column of image, title, subtitle and retry button.
package tr.xip.errorview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlanix.framework.core.R;

public class ErrorView extends LinearLayout {

    private final ImageView image;
    private final TextView title;
    private final TextView subtitle;
    private final Button retry;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        image.setImageResource(R.drawable.error_view_cloud);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setText(R.string.error_view_oops);
        subtitle = new TextView(context);
        subtitle.setGravity(Gravity.CENTER);
        retry = new Button(context);
        retry.setText(R.string.error_view_retry);
        addView(image);
        addView(title);
        addView(subtitle);
        addView(retry);
    }

    public void setImage(int res) {
        image.setImageResource(res);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    /** Adds an HTTP status code to the subtitle; 0 stands for no code and changes nothing. */
    public void setError(int errorCode) {
        if (errorCode != 0) {
            subtitle.setText(subtitle.getText() + " (" + errorCode + ")");
        }
    }

    public void showRetryButton(boolean show) {
        retry.setVisibility(show ? VISIBLE : GONE);
    }
}
