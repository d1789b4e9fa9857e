/*
 * Robolectric tests check the generated resource class against the packaged resources: colour
 * values, string formatting, ids used as view ids and tags, a dialog style, and that each field's
 * id maps back to the same type and entry name. Every test reads through one shared application
 * Context.
 */
package com.google.accompanist.drawablepainter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void colours() {
    assertEquals(0xFF000000, context.getColor(R.color.vector_tint_color));
    assertEquals(0xFF757575, context.getColor(R.color.vector_tint_theme_color));
  }

  @Test
  public void strings() {
    assertEquals("Close sheet", context.getString(R.string.close_sheet));
    // The template is formatted with the argument 7, so it should yield "7%".
    assertEquals("7%", context.getString(R.string.template_percent, 7));
  }

  @Test
  public void viewIds() {
    Resources resources = context.getResources();
    assertEquals(R.id.wrapped_composition_tag,
        resources.getIdentifier("wrapped_composition_tag", "id", context.getPackageName()));
    View view = new View(context);
    view.setId(R.id.accessibility_custom_action_0);
    view.setTag(R.id.compose_view_saveable_id_tag, "state");
    assertSame(view, view.findViewById(R.id.accessibility_custom_action_0));
    assertEquals("state", view.getTag(R.id.compose_view_saveable_id_tag));
  }

  @Test
  public void dialogTheme() {
    Dialog dialog = new Dialog(context, R.style.DialogWindowTheme);
    // Building the decor view makes the window apply its theme, which sets the floating flag read
    // below.
    dialog.getWindow().getDecorView();
    assertTrue(dialog.getWindow().isFloating());
  }

  @Test
  public void everyFieldResolvesToItsOwnTypeAndName() throws IllegalAccessException {
    Resources resources = context.getResources();
    // The nested types are named after resource types, so R.color must map to the type name
    // "color".
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Resource fields are static, so they are read without an instance.
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        assertEquals(field.getName(), resources.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void wrongKindThrows() {
    // A string id passed to getColor throws, because that entry is not a colour.
    assertThrows(Resources.NotFoundException.class, () -> context.getColor(R.string.on));
  }
}
