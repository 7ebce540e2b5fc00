/*
 * Accepts files whose bare name fully matches the given pattern; the CPU counter uses it to pick
 * cpuN entries from sysfs.
 */
package app.threads;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class CpuFileFilter implements FileFilter {

    public final Pattern pattern;

    public CpuFileFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public boolean accept(File pathname) {
        // matches() requires the whole name to match, so cpufreq or cpuidle are rejected.
        return pattern.matcher(pathname.getName()).matches();
    }
}
