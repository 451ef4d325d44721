// Stand-in for androidx's AppCompatActivity (AARs are not served here): a plain android Activity.
package androidx.appcompat.app;

/**
 * Unlike androidx's class, which extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
