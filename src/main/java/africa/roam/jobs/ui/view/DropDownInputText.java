/*
 * Compound view with a label, a text line that has a dropdown or clear button, a divider and an
 * error line, all inflated from a layout. Child views are looked up before the XML attributes are
 * applied, because every setter writes to them. Exactly one button is visible at a time: the clear
 * button while there is text, and the dropdown button otherwise. Taps are passed to an
 * InputListener, and dropdown taps are wired only once a listener is set.
 */
package africa.roam.jobs.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.StyleableIds;

import com.jobberman.R;

public class DropDownInputText extends LinearLayout {

  private TextView labelView, textView, errorView;
  private ImageButton dropdownButton, clearButton;
  /**
   * Null until setInputListener is called; both callbacks check for null before use.
   */
  private InputListener listener;
  private View dividerLine;

  public DropDownInputText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void applyAttributes(AttributeSet attrs) {
    // Attrs is null when the view is built in code, and then everything keeps the layout's
    // defaults.
    if (attrs != null) {
      TypedArray styles = null;
      try {
        styles = getContext()
          .obtainStyledAttributes(attrs, StyleableIds.DropDownInputText);

        if (styles != null) {
          setHint(styles.getString(5));
          setText(styles.getString(8));
          setLabel(styles.getString(6));

          setDropdownIcon(styles.getDrawable(2));
          setClearIcon(styles.getDrawable(1));

          // -1 is the "unset" marker for the spacing, colour and size setters below, and each of
          // them skips that value.
          setBorderLineSpacing(styles.getDimension(0, -1));

          // As a colour, -1 is opaque white (0xFFFFFFFF), so an explicit opaque white text colour
          // is treated the same as unset.
          setTextColor(styles.getColor(9, -1));
          setLabelHidden(styles.getBoolean(4, false));

          // Sizes are read as pixels, matching the COMPLEX_UNIT_PX used by the size setters, so no
          // second scaling applies.
          setTextSize(styles.getDimensionPixelSize(10, -1));
          setLabelTextSize(styles.getDimensionPixelSize(7, -1));
          setErrorTextSize(styles.getDimensionPixelSize(3, -1));
        }
      } finally {
        if (styles != null) {
          styles.recycle();
        }
      }
    }
  }

  private void init(AttributeSet attrs) {
    LayoutInflater.from(getContext()).inflate(R.layout.view_dropdown_input_text, this);

    textView = findViewById(R.id.text_content);

    dropdownButton = findViewById(R.id.btn_dropdown);
    clearButton = findViewById(R.id.btn_clear);

    labelView = findViewById(R.id.label);
    errorView = findViewById(R.id.text_error);

    dividerLine = findViewById(R.id.hr_line);

    errorView.setVisibility(View.GONE);

    applyAttributes(attrs);

    // The clear button is wired unconditionally, and the first visibility update runs after the
    // attributes may have set the text.
    bindClearClick();
  }

  private void onClearClicked(View view) {
    // The text is emptied before the listener runs, so onClear sees getText() as empty.
    textView.setText("");

    if (listener != null) listener.onClear(this);

    updateClearButtonVisibility();
  }

  private void updateClearButtonVisibility() {
    CharSequence text = textView.getText();

    // Null or empty text shows the dropdown button; any character shows the clear button.
    if (text != null && text.length() > 0) {
      dropdownButton.setVisibility(View.GONE);
      clearButton.setVisibility(View.VISIBLE);

    } else {
      dropdownButton.setVisibility(View.VISIBLE);
      clearButton.setVisibility(View.GONE);
    }
  }

  private void bindDropdownClicks() {
    // One listener object serves both the text and the dropdown button, so a tap on either reaches
    // onDropdownClicked.
    OnClickListener listener = this::onDropdownClicked;

    textView.setOnClickListener(listener);
    dropdownButton.setOnClickListener(listener);
  }

  private void bindClearClick() {
    clearButton.setOnClickListener(this::onClearClicked);

    updateClearButtonVisibility();
  }

  public void setBorderLineSpacing(float spacing) {
    if (spacing > -1) {
      // Only ConstraintLayout params are changed, and otherwise the call does nothing. Only the
      // top margin is set, truncated to whole pixels, so 12.7 becomes 12.
      if (dividerLine.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) dividerLine.getLayoutParams();
        lp.setMargins(lp.leftMargin, ((int) spacing), lp.rightMargin, lp.bottomMargin);
        dividerLine.setLayoutParams(lp);
      }
    }
  }

  public void setError(String value) {
    // Null or empty text clears and hides the error line; any other text shows it.
    if (TextUtils.isEmpty(value)) {
      errorView.setText("");
      errorView.setVisibility(View.GONE);

    } else {
      errorView.setVisibility(View.VISIBLE);
      errorView.setText(value);
    }
  }

  public void setHint(int resId) {
    setHint(getContext().getString(resId));
  }

  public void setInputListener(InputListener listener) {
    // Rebinding on every call does no harm, because the click handler reads the listener field at
    // the time of the click.
    this.listener = listener;
    bindDropdownClicks();
  }

  public void setLabel(int resId) {
    setLabel(getContext().getString(resId));
  }

  public void setText(int resId) {
    // Resolves the string resource and then goes through setText(String), so the button visibility
    // is updated as well.
    setText(getContext().getString(resId));
  }

  public void setHint(String hint) {
    textView.setHint(hint);
  }

  public void setLabel(String label) {
    labelView.setText(label);
  }

  public void setText(String text) {
    textView.setText(text);

    updateClearButtonVisibility();
  }

  private void onDropdownClicked(View view) {
    if (listener != null) listener.onDropdownClicked(this);
  }

  public void setLabelHidden(boolean hidden) {
    labelView.setVisibility(hidden ? View.GONE : View.VISIBLE);
  }

  public CharSequence getText() {
    return textView.getText();
  }

  public void setClearIcon(Drawable drawable) {
    // A null drawable keeps the icon from the inflated layout.
    if (drawable != null) clearButton.setImageDrawable(drawable);
  }

  public void setDropdownIcon(Drawable drawable) {
    if (drawable != null) {
      dropdownButton.setImageDrawable(drawable);
    }
  }

  public void setErrorTextSize(int size) {
    if (size > -1) {
      // COMPLEX_UNIT_PX is used because the value is already in pixels; a size of 0 passes the
      // check and is applied.
      errorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
  }

  public void setLabelTextSize(int size) {
    if (size > -1) {
      labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
  }

  public void setTextColor(int color) {
    if (color != -1) {
      textView.setTextColor(color);
    }
  }

  public void setTextSize(int size) {
    if (size > -1) {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
  }

  public interface InputListener {
    void onDropdownClicked(DropDownInputText view);
    void onClear(DropDownInputText view);
  }
}
