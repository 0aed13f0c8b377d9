/*
 * Only sets activity_main as its content view; everything the screen shows comes from that layout.
 */
package comm.manga.darkk.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import comm.manga.darkk.R;

/**
 * The start: the library screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
