package app.imagecache;

import android.content.Context;

public interface AdInitializer {
   /**
    * Returns the suspended marker when the work has not finished yet. Otherwise it returns the
    * finished result.
    */
   Object initialize(Context appContext, String endpoint, SavePictureCoroutine continuation);
}
