/*
 * Holds the task parameters as two lists under data.
 */
package com.selsazo.campuslist.ui.my.bean;

import com.selsazo.campuslist.ui.release.bean.DoingsClassBean;

import java.util.List;

/**
 * 任务参数 (task_param.php)：任务分类 classify（选择器）和报酬类型 type（单选，checkd 为选中）
 */
public class TaskBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassifyBean> classify;
        /**
         * TypeBean here means the nested TaskBean.DataBean.TypeBean, not the top-level TypeBean in
         * this package; inside this class the nested name hides the other one.
         */
        private List<TypeBean> type;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public static class ClassifyBean extends IdNameBean {
        }

        /**
         * 报酬类型：id、name 与可选中的 checkd，同活动分类 (DoingsClassBean.DataBean)
         */
        public static class TypeBean extends DoingsClassBean.DataBean {
        }
    }
}
