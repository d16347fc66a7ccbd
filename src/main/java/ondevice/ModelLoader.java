/*
 * load creates the models directory if it is missing and stores its file names in the static
 * models field; sdk.Sdk.context must be set first.
 */
package ondevice;

import java.io.File;

// On-device models: the files in <files dir>/models.
public final class ModelLoader {
    public static final ModelLoader INSTANCE = new ModelLoader();
    public static String[] models;

    public final void load() {
        File dir = new File(sdk.Sdk.context.getFilesDir(), "models");
        dir.mkdirs();
        // null if the directory cannot be listed.
        models = dir.list();
    }
}
