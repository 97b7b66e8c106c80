/*
 * Empty-state view that inflates a layout with an image, a title and a description, and fills them
 * from XML attributes or the setters.
 */
package africa.roam.jobs.ui.view;

import app.resources.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jobberman.R;

public class NoResultsView extends LinearLayout {

  private AppCompatImageView imageView;
  private TextView titleView, descriptionView;

  public NoResultsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void applyAttributes(AttributeSet attrs) {
    // Attrs is null when the view is built in code, and then the inflated layout's content stays
    // as it is.
    if (attrs != null) {
      TypedArray styles = getContext().obtainStyledAttributes(attrs, StyleableIds.NoResultsView);
      if (styles != null) {
        // A missing string attribute yields null, which leaves that text view empty.
        setTitle(styles.getString(2));
        setDescription(styles.getString(1));
        // A missing image attribute gives 0, and setImageMain skips 0, so the layout's image is
        // kept.
        setImageMain(styles.getResourceId(0, 0));
      }
    }
  }

  private void init(AttributeSet attrs) {
    LayoutInflater.from(getContext()).inflate(R.layout.list_empty, this);

    imageView = findViewById(R.id.list_empty_image);
    titleView = findViewById(R.id.list_empty_title);
    descriptionView = findViewById(R.id.list_empty_description);

    applyAttributes(attrs);
  }

  public void setDescription(int value) {
    // Resolves the string resource, then passes it to the String overload.
    setDescription(getContext().getString(value));
  }

  public void setTitle(int value) {
    setTitle(getContext().getString(value));
  }

  public void setDescription(String value) {
    descriptionView.setText(value);
  }

  public void setTitle(String value) {
    titleView.setText(value);
  }

  public void setImageMain(int drawableResId) {
    // 0 means no resource, so the current image is kept.
    if (drawableResId != 0) {
      imageView.setImageResource(drawableResId);
    }
  }
}
