/*
 * Stand-in for the outside video renderer org.widget.video.ZRender, which is not part of this
 * library. It only makes the surface that ZScreenLayout places as a window; nothing is rendered
 * into it.
 */
package org.widget.video;

import android.content.Context;
import android.view.SurfaceView;

public class ZRender
{
    public static SurfaceView CreateRenderer(Context context)
    {
        return new SurfaceView(context);
    }
}
