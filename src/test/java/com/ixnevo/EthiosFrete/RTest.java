/*
 * Checks under Robolectric that the generated R class matches the app's packaged resources. It
 * covers the manifest's label, icons and theme, and that each R field names a resource of its
 * nested class's type. It also checks that sample values read back, that the splash theme resolves
 * to the expected color and logo, and that every drawable, mipmap and raw entry loads.
 */
package com.ixnevo.EthiosFrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void appLoadsFromItsManifest() {
    ApplicationInfo app = context.getApplicationInfo();
    assertEquals("EthiosFrete", app.loadLabel(context.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.mipmap.ic_launcher_round, app.roundIconRes);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void everyFieldOfRIsTheResourceOfItsTypeAndName() throws Exception {
    // Each nested class of R, such as string or drawable, has a simple name equal to the resource
    // type name its fields should resolve to.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
        // Resource names may contain dots, which R field names turn into underscores, so the entry
        // name is normalized before comparing.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("Theme.App.SplashScreen", res.getResourceEntryName(R.style.Theme_App_SplashScreen));
  }

  @Test
  public void valuesReadBackAndFilesOpen() throws Exception {
    assertEquals("EthiosFrete contain false light localhost", String.join(" ",
        res.getString(R.string.app_name), res.getString(R.string.expo_splash_screen_resize_mode),
        res.getString(R.string.expo_splash_screen_status_bar_translucent),
        res.getString(R.string.expo_system_ui_user_interface_style),
        res.getString(R.string.react_native_dev_server_ip)));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // getColor returns a packed ARGB int, so the expected value carries the alpha byte ff in front
    // of the RGB part.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));

    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a = theme.obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowSplashScreenAnimatedIcon});
    // TypedArray indices follow the order of the requested attribute array, so 0 is colorPrimary
    // and 1 is the splash icon.
    assertEquals(R.color.colorPrimary, a.getResourceId(0, 0));
    assertEquals(R.drawable.splashscreen_logo, a.getResourceId(1, 0));

    for (Class<?> type : new Class<?>[] {R.drawable.class, R.mipmap.class, R.raw.class}) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        if (type == R.raw.class) {
          // Raw files are not drawables, so opening and closing the stream proves the entry
          // exists.
          res.openRawResource(id).close();
        } else {
          assertNotNull(field.getName(), res.getDrawable(id, null));
        }
      }
    }
  }
}
