/*
 * Measures per-core CPU load from Linux kernel counters. getCpuCount counts cores once from
 * /proc/cpuinfo and caches the result. readCpuTimes takes a snapshot of /proc/stat as a list
 * holding one long[7] of tick counters per core, or null for a core with no line. computeUsage
 * takes two such snapshots, earlier first, and turns their difference into a whole-number busy
 * percentage per core.
 */
package sm.booster.coolermaster.g;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CpuUsage {

    /**
     * Null until the first count; after countCpuCores it is never null, even if the file could not
     * be read.
     */
    private static Integer cpuCount = null;

    public static final int getCpuCount() {
        if (cpuCount == null) {
            countCpuCores();
        }
        return cpuCount;
    }

    private static long sumTotalTime(long[] cpuTimes) {
        long sum = 0;
        int len = cpuTimes.length;
        for (int i = 0; i < len; i++) {
            sum += cpuTimes[i];
        }
        return sum;
    }

    private static long sumBusyTime(long[] cpuTimes) {
        long sum = 0;
        // Busy time is the first three counters of a /proc/stat core line; the rest, starting with
        // idle, count only toward the total.
        int len = 3;  // UserTime + NiceTime + SystemTime
        for (int i = 0; i < len; i++) {
            sum += cpuTimes[i];
        }
        return sum;
    }

    public static final int[] computeUsage(List previousCpuTimes, List lastCpuTimes) {

        int cpuCount = getCpuCount();
        int[] usages = new int[cpuCount];

        // Missing snapshots, or snapshots whose length differs from the core count, yield all
        // zeros.
        if (previousCpuTimes == null || lastCpuTimes == null
                || previousCpuTimes.size() != cpuCount || lastCpuTimes.size() != cpuCount) {
            return usages;
        }

        for (int i = 0; i < cpuCount; i++) {

            long[] previousCpuTime = (long[]) previousCpuTimes.get(i);
            long[] lastCpuTime = (long[]) lastCpuTimes.get(i);

            if (previousCpuTime == null || lastCpuTime == null) {
                usages[i] = 0;

            } else {

                long previousTotal = sumTotalTime(previousCpuTime);
                long lastTotal = sumTotalTime(lastCpuTime);

                long previousBusy = sumBusyTime(previousCpuTime);
                long lastBusy = sumBusyTime(lastCpuTime);

                double usage = 0;
                // Example: busy 100 to 150 and total 1000 to 1200 give 50 * 100 / 200 = 25; if no
                // ticks elapsed, the usage stays 0.
                if (lastTotal - previousTotal != 0)
                    usage = Math.abs((lastBusy - previousBusy) * 100.0 / (lastTotal - previousTotal));

                // The cast truncates, so 33.9 becomes 33.
                usages[i] = (int) usage;
            }
        }

        return usages;
    }

    public static final List readCpuTimes() {

        List cpuTimes = new ArrayList(getCpuCount());
        Map cpuLines = new HashMap();
        BufferedReader br = null;

        try {
            br = new BufferedReader(new FileReader("/proc/stat"));
            String line;

            while ((line = br.readLine()) != null) {
                if (line.toLowerCase().contains("cpu")) {
                    // Splits on single spaces, so core lines are keyed by labels such as "cpu0";
                    // the summary line is stored under "cpu" and never looked up below.
                    String[] cols = line.split(" ");
                    if (cols != null && cols.length > 0) {
                        cpuLines.put(cols[0], cols);
                    }
                }
            }

        } catch (Exception e) {
            // A read failure leaves cpuLines partly or wholly empty, so the affected cores come
            // back as null.
            e.printStackTrace();

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        for (int i = 0; i < getCpuCount(); i++) {

            String[] cols = (String[]) cpuLines.get("cpu" + i);
            if (cols == null) {
                cpuTimes.add(null);

            } else {
                long[] times = new long[7];
                for (int col = 0; col < times.length; col++) {
                    try {
                        // Column 0 is the label, so the seven counters are columns 1 to 7; a
                        // missing or non-numeric column becomes 0.
                        times[col] = Long.parseLong(cols[col + 1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                        times[col] = 0;
                    }
                }

                cpuTimes.add(times);
            }
        }

        return cpuTimes;
    }

    private static void countCpuCores() {
        // The count is reset to 0 first, so a failure partway keeps the lines counted so far, and
        // no later call retries.
        cpuCount = 0;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;

            while ((line = br.readLine()) != null) {
                // Counts each line headed "processor" as one core; model-name lines that mention a
                // Processor don't count.
                if (line.startsWith("processor")) {
                    cpuCount++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
