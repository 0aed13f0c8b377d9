package comm.manga.darkk.view.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets the content view from getLayoutId(); initViews() runs once the subclass's onCreate has
 * bound its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews();
    }
}
