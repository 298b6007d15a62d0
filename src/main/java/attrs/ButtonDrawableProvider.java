/*
 * Exposes the ButtonDrawableBuilder held by whatever class implements it.
 */
package attrs;

import com.hjq.shape.builder.ButtonDrawableBuilder;

public interface ButtonDrawableProvider {


    ButtonDrawableBuilder getButtonDrawableBuilder();
}
