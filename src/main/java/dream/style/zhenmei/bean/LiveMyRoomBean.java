/*
 * Models a Gson-parsed live room response. The DataBean holds room details, an account id, a pull
 * configuration with a player URL, and a list of linked goods. Code, message and data go to the
 * NullBean constructor. All nested types are plain state with getters and setters. Gson matches
 * JSON keys to field names as written, so renaming a field changes which key it reads unless
 * @SerializedName is added.
 */
package dream.style.zhenmei.bean;

import com.google.gson.annotations.SerializedName;

import dream.style.club.zm.data.NullBean;

import java.util.List;

public class LiveMyRoomBean extends NullBean<LiveMyRoomBean.DataBean> {
    public LiveMyRoomBean(int code, String message, DataBean data) {
        super(code, message, data);
    }

    public static class DataBean {

        /**
         * Null when the response has no roomInfo key, so callers must check it before reading room
         * fields.
         */
        private RoomInfoBean roomInfo;
        private String accountId;
        private PullConfigBean pullConfig;
        /**
         * The parsed goods list. getUnionGoods returns it as is, so edits through the getter
         * change this bean.
         */
        private List<UnionGoodsBean> unionGoods;

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public PullConfigBean getPullConfig() {
            return pullConfig;
        }

        public void setPullConfig(PullConfigBean pullConfig) {
            this.pullConfig = pullConfig;
        }

        public List<UnionGoodsBean> getUnionGoods() {
            return unionGoods;
        }

        public void setUnionGoods(List<UnionGoodsBean> unionGoods) {
            this.unionGoods = unionGoods;
        }

        /**
         * Room details. Missing keys leave int and long fields at 0 and String fields at null.
         */
        public static class RoomInfoBean {

            private int id;
            private String user_id;
            private int config_id;
            /**
             * Reads the JSON key status into statusX. Its getter and setter follow the field name,
             * so callers use getStatusX.
             */
            @SerializedName("status")
            private int statusX;
            private String visit_user_type;
            private String title;
            private String poster;
            /**
             * An int, while start_time and end_time are longs. Gson rejects a JSON number outside
             * int range for this field.
             */
            private int add_time;
            private String to_url;
            private String from_url;
            private long start_time;
            private long end_time;
            private int type;
            private int like;
            private int pull_config;
            private String teaser;
            /**
             * Kept as a single String, separate from the unionGoods list in DataBean. Nothing
             * links the two.
             */
            private String union_goods;
            private String stream_name;
            /**
             * room_id and user_id are Strings while id is an int, so ids of different types sit
             * side by side.
             */
            private String room_id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public int getConfig_id() {
                return config_id;
            }

            public void setConfig_id(int config_id) {
                this.config_id = config_id;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getVisit_user_type() {
                return visit_user_type;
            }

            public void setVisit_user_type(String visit_user_type) {
                this.visit_user_type = visit_user_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPoster() {
                return poster;
            }

            public void setPoster(String poster) {
                this.poster = poster;
            }

            public int getAdd_time() {
                return add_time;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

            public String getTo_url() {
                return to_url;
            }

            public void setTo_url(String to_url) {
                this.to_url = to_url;
            }

            public String getFrom_url() {
                return from_url;
            }

            public void setFrom_url(String from_url) {
                this.from_url = from_url;
            }

            public long getStart_time() {
                return start_time;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public long getEnd_time() {
                return end_time;
            }

            public void setEnd_time(long end_time) {
                this.end_time = end_time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLike() {
                return like;
            }

            public void setLike(int like) {
                this.like = like;
            }

            public int getPull_config() {
                return pull_config;
            }

            public void setPull_config(int pull_config) {
                this.pull_config = pull_config;
            }

            public String getTeaser() {
                return teaser;
            }

            public void setTeaser(String teaser) {
                this.teaser = teaser;
            }

            public String getUnion_goods() {
                return union_goods;
            }

            public void setUnion_goods(String union_goods) {
                this.union_goods = union_goods;
            }

            public String getStream_name() {
                return stream_name;
            }

            public void setStream_name(String stream_name) {
                this.stream_name = stream_name;
            }

            public String getRoom_id() {
                return room_id;
            }

            public void setRoom_id(String room_id) {
                this.room_id = room_id;
            }
        }

        /**
         * Holds only rtmp_player_url. It is null if the pullConfig object lacks that key.
         */
        public static class PullConfigBean {

            private String rtmp_player_url;

            public String getRtmp_player_url() {
                return rtmp_player_url;
            }

            public void setRtmp_player_url(String rtmp_player_url) {
                this.rtmp_player_url = rtmp_player_url;
            }
        }

        /**
         * One linked goods entry with an int id and an image string. A missing id reads as 0.
         */
        public static class UnionGoodsBean {

            private int id;
            private String image;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
