// Build tool: rewrites the android.support references of the AARs in args[0] to androidx (Jetifier), writing them to args[1].
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Pairs each .aar directly inside the input folder with a same-named file in the output folder,
 * then hands all pairs to one Jetifier processor, built from the default mapping config, in a
 * single transform call.
 */
public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> mappings = new HashSet<>();
        File[] aars = in.listFiles((dir, name) -> name.endsWith(".aar"));
        // listFiles gives null when args[0] is not a readable directory; the tool then exits
        // having only created the output folder.
        if (aars == null) return;
        for (File aar : aars) {
            mappings.add(new FileMapping(aar, new File(out, aar.getName())));
        }
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null);
        processor.transform2(mappings, true, false);
    }
}
