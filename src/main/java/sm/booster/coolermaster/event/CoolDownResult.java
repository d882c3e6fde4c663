package sm.booster.coolermaster.event;

/**
 * What a cooling did: how many apps were stopped and their summed size in KB.
 */
public class CoolDownResult {
    /**
     * In the flow test, cooling apps of 4096 KB and 2048 KB gives a freedSize of 6144.
     */
    private final int processCount;
    private final int freedSize;

    public CoolDownResult(int processCount, int freedSize) {
        this.processCount = processCount;
        this.freedSize = freedSize;
    }

    public int getProcessCount() {
        return processCount;
    }

    public int getFreedSize() {
        return freedSize;
    }
}
