/*
 * Binder subclass whose only content is a final Typeface reference.
 */
package app.chat.support;

import android.graphics.Typeface;
import android.os.Binder;

public class TypefaceBinder extends Binder {
  public final Typeface typeface;

  public TypefaceBinder(Typeface typeface) {
    this.typeface = typeface;
  }
}
