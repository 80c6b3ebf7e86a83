/* Stand-in for the support library's AppCompatActivity: the members live in android.support.v7.app.c. */
package android.support.v7.app;

public class AppCompatActivity extends c {
}
