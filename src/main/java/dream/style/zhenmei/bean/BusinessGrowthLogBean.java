/*
 * Holds a response whose data wraps a list of log rows; each ListBean has an integer type plus
 * value, remark and add_time strings. The constructor hands status, msg and data to NullBean.
 */
package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class BusinessGrowthLogBean extends NullBean<BusinessGrowthLogBean.DataBean> {
    public BusinessGrowthLogBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * type is a bare int with no constants defined here, so the meaning of each value
             * lives with the code that reads it; it is 0 when unset.
             */
            private int type;
            /**
             * value is a String, so sums over rows need each one parsed first.
             */
            private String value;
            private String remark;
            private String add_time;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }
        }
    }
}
