/*
 * Only getters and no state: each implementation supplies both flags, the type value and the value
 * template.
 */
package com.melririx.worksite.project.formula.widget;

/**
 * 迭代结果（GIterationResult）的配置：是否显示、是否自动刷新、迭代次数与取值模板。
 */
public interface CalcConfig {
    boolean isShown();

    boolean isAutoRefresh();

    Double getTypeValue();

    String getValueTemplate();
}
