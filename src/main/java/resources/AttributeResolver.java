package resources;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/** Material's theme attribute lookup under the name CalendarStyleAttrs calls. */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    /**
     * The theme's value for the attribute. When the theme lacks it, material's resolveOrThrow
     * throws, naming the component that needs it.
     */
    public static TypedValue resolve(Context context, String componentName, int attributeResId) {
        MaterialAttributes.resolveOrThrow(context, attributeResId, componentName);
        return MaterialAttributes.resolve(context, attributeResId);
    }
}
