/*
 * Base for the app's screens. When the class loads, it turns on vector drawables from resources.
 * It reports a screen view through the subclass's trackScreen on every resume, not only the first,
 * and maps the toolbar's up arrow to back.
 */
package africa.roam.jobs.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity
{
	static
	{
		androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		trackScreen();
	}

	abstract void trackScreen();

	@Override
	public boolean onSupportNavigateUp()
	{
		onBackPressed();
		return true;
	}

    public void hideKeyboard()
    {
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null)
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
