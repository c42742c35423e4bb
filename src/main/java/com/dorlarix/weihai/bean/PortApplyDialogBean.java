package com.dorlarix.weihai.bean;

import java.util.List;

import lombok.Data;

/**
 * One area of a port's site tree; the sites are the children without children of their own.
 */
@Data
public class PortApplyDialogBean {
    private String label;
    private String value;
    private List<ChildrenBean> children;

    @Data
    public static class ChildrenBean {
        private String label;
        private String value;
        /** The deepest draught (m) the site takes; null for no limit. */
        private Float maxDraft;
        private List<ChildrenBean> children;

        public boolean canUseByDraft(float draft) {
            return maxDraft == null || draft <= maxDraft;
        }
    }
}
