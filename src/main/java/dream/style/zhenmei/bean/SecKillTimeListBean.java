/*
 * Passes a status, message and one DataBean to the NullBean constructor; DataBean holds a selected
 * index and a list of sections. Each section pairs received fields with a choose flag that stays
 * false unless it is set. All three classes implement Serializable.
 */
package dream.style.zhenmei.bean;

import com.google.gson.annotations.SerializedName;

import dream.style.club.zm.data.NullBean;

import java.io.Serializable;
import java.util.List;

/**
 * 秒杀场次列表
 */
public class SecKillTimeListBean extends NullBean<SecKillTimeListBean.DataBean> implements Serializable {


    public SecKillTimeListBean(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean implements Serializable{
        /**
         * Nothing checks this against the size of seckill_section, so a caller using it as a list
         * position must check bounds first; it reads 0 when absent.
         */
        private int seckill_selected_index;

        private List<SeckillSectionBean> seckill_section;


        public int getSeckill_selected_index() {
            return seckill_selected_index;
        }

        public void setSeckill_selected_index(int seckill_selected_index) {
            this.seckill_selected_index = seckill_selected_index;
        }

        public List<SeckillSectionBean> getSeckill_section() {
            return seckill_section;
        }

        public void setSeckill_section(List<SeckillSectionBean> seckill_section) {
            this.seckill_section = seckill_section;
        }

        public static class SeckillSectionBean implements Serializable {
            private int id;
            private String start_time;
            /**
             * Gson fills statusX from the key status, so renaming the Java field is harmless, but
             * changing this annotation value breaks the mapping.
             */
            @SerializedName(value = "status")
            private int statusX;
            private int remaining_time;
            /**
             * Not annotated, so it keeps its default false unless setChoose is called or the input
             * supplies a choose key.
             */
            private boolean choose;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public int getRemaining_time() {
                return remaining_time;
            }

            public void setRemaining_time(int remaining_time) {
                this.remaining_time = remaining_time;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public boolean isChoose() {
                return choose;
            }
        }


    }
}
