/*
 * Holds one daily task with its string-keyed rewards, progress, status and identity, and supplies
 * default values whenever progress is absent.
 */
package com.cymevio.claw.models.prize;

import java.io.Serializable;
import java.util.Map;

public class DailyTaskItem implements Serializable {
    public Map<String, PrizeTask> awards;
    public ProcessEntity process;
    public int status;
    public String identity;

    public int getProcessCurrent() {
        // Without progress, the current step is reported as 1 rather than 0.
        return isProcessAvailable(process) ? process.current : 1;
    }

    public boolean isCumulative() {
        // Accumulation counts only when progress exists and its flag is exactly 1.
        return isProcessAvailable(process) && process.isCumulative == 1;
    }

    public int getCurrentCumulative() {
        return isProcessAvailable(process) ? process.cumulative : 0;
    }

    public static class ProcessEntity implements Serializable {
        public int count; // 需求次数
        public int current; //第几次
        public int cumulative; //累计的数量
        public int isCumulative; //0: 不累计 ，1：累计
    }

    /**
     * True only for a non-null map with at least one entry.
     */
    public static boolean isMapAvailable(Map<String, PrizeTask> map) {
        return map != null && map.size() > 0;
    }

    public static boolean isProcessAvailable(ProcessEntity process){
        return process != null;
    }
}
