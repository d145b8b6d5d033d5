/*
 * Maps a comment-list reply as three nested levels: the response carries detail, detail carries a
 * list of top-level comments, and each comment carries its own list of replies. Each level is a
 * plain bean filled by reflection or by its setters. Nothing here sorts, validates or links
 * entries, so how a reply relates to a comment rests only on the id fields it carries.
 */
package com.zebra.app.moment.momenttab.MomentListModel;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /comment: a moment's comments, oldest first, each with its replies.
 */
public class CommentDataModel extends BaseModel {
    /**
     * Null when the reply had no detail, so check it before calling getList.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        /**
         * Null, not empty, when absent, since no initializer is set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * These int ids read 0 when absent from the reply, which can't be told apart from a
             * real 0.
             */
            private int id;
            private int uid;
            private int commentId;
            private String nickName;
            private String headImg;
            private String content;
            /**
             * Kept as text; no parsing or formatting happens here.
             */
            private String createTime;
            /**
             * Replies sit inside their comment; the list is null when absent, and setReplyList
             * swaps the whole list.
             */
            private List<ReplyListBean> replyList;

            /**
             * id and commentId have no setters, so they keep their deserialized values while the
             * other fields can be edited in place.
             */
            public int getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getCommentId() {
                return commentId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            /**
             * Carries its own momentId and commentId plus rootUid and parentUid, so it can be
             * matched without reference to the ListBean that holds it.
             */
            public static class ReplyListBean {
                /**
                 * Unlike ListBean, every id here has a setter, so a reply can be built from
                 * scratch and then placed into a comment's list.
                 */
                private int id;
                private int uid;
                private int momentId;
                private int commentId;
                private int rootUid;
                private int parentUid;
                private String nickName;
                private String headImg;
                private String content;
                /**
                 * The time stays a String, as in ListBean.
                 */
                private String createTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getMomentId() {
                    return momentId;
                }

                public void setMomentId(int momentId) {
                    this.momentId = momentId;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public int getRootUid() {
                    return rootUid;
                }

                public void setRootUid(int rootUid) {
                    this.rootUid = rootUid;
                }

                public int getParentUid() {
                    return parentUid;
                }

                public void setParentUid(int parentUid) {
                    this.parentUid = parentUid;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getHeadImg() {
                    return headImg;
                }

                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
