package dream.style.zhenmei.bean;

import dream.style.club.zm.data.NullBean;
import java.util.List;

public class MerchantBuyerShowCommentList extends NullBean<MerchantBuyerShowCommentList.DataBean> {
    public MerchantBuyerShowCommentList(int status, String msg, DataBean data) {
        super(status, msg, data);
    }

    public static class DataBean {
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
        }
    }
}
