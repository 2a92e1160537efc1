/*
 * Returns a dimension resource converted to pixels for the context's display metrics, as a float.
 */
package hu.quarevo.mediaklikk.utils;

import android.content.Context;

public class ViewUtils {

    public static float dimen(Context context, int id){
        return context.getResources().getDimension(id);
    }

}
