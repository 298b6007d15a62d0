/*
 * Types a BaiKeBaseResponse with a nested DataBean that holds paging counters plus a list of
 * entries. Each entry, PageDataBean, carries an ArticleBean, which in turn holds a list of
 * ImgListBean, giving a three-level tree under the page. PageDataBean also implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, reporting its modelType as the
 * item type a multi-type adapter uses to choose a view. Every other member is a plain getter or
 * setter with no validation or derived value.
 */
package com.solravio.jtg.bgt.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐文章列表
 */
public class RecommendArticleListResponse extends BaiKeBaseResponse<RecommendArticleListResponse.DataBean> {

    /**
     * Not Serializable, unlike ArticleBean and ImgListBean below, so writing a DataBean with Java
     * serialization throws NotSerializableException.
     */
    public static class DataBean {

        /**
         * The five paging counters are stored independently; no method derives one from another,
         * so setting rowCount 45 and pageSize 10 leaves totalPage at whatever was set, 0 by
         * default, rather than computing 5.
         */
        private int pageCurrent;
        private int pageSize;
        private int rowCount;
        private int startIndex;
        private int totalPage;
        /**
         * Null until set, not an empty list, so iterate only after a null check; the setter keeps
         * the caller's list reference rather than a copy.
         */
        private List<PageDataBean> pageData;

        public int getPageCurrent() {
            return pageCurrent;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getRowCount() {
            return rowCount;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageCurrent(int pageCurrent) {
            this.pageCurrent = pageCurrent;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        /**
         * Not Serializable even though its article field is, so Java serialization of an entry
         * throws NotSerializableException; only the ArticleBean inside can be serialized by
         * itself.
         */
        public static class PageDataBean implements MultiItemEntity {

            /**
             * Null until setArticle runs, so reading article fields needs a null check first.
             */
            private ArticleBean article;
            private String articleId;
            /**
             * brief and focus are typed as Object, so they hold whatever value was assigned and
             * callers must check the runtime type with instanceof before casting.
             */
            private Object brief;
            private Object focus;
            private String headImgPath;
            /**
             * Also serves as the adapter item type through getItemType; changing this value
             * changes which view type the entry is shown with.
             */
            private int modelType;
            private String nickName;
            /**
             * orderTop and top are set separately; nothing here ties the int to the boolean, so
             * top can be false while orderTop is nonzero.
             */
            private int orderTop;
            private String savantId;
            private boolean top;

            /**
             * Returns modelType unchanged, so an entry whose modelType is 2 reports item type 2;
             * the article's own modelType is not consulted, and an unset modelType gives 0.
             */
            @Override
            public int getItemType() {
                return getModelType();
            }

            public ArticleBean getArticle() {
                return article;
            }

            public String getArticleId() {
                return articleId;
            }

            public Object getBrief() {
                return brief;
            }

            public Object getFocus() {
                return focus;
            }

            public String getHeadImgPath() {
                return headImgPath;
            }

            public int getModelType() {
                return modelType;
            }

            public String getNickName() {
                return nickName;
            }

            public int getOrderTop() {
                return orderTop;
            }

            public String getSavantId() {
                return savantId;
            }

            public boolean isTop() {
                return top;
            }

            public void setArticle(ArticleBean article) {
                this.article = article;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public void setBrief(Object brief) {
                this.brief = brief;
            }

            public void setFocus(Object focus) {
                this.focus = focus;
            }

            public void setHeadImgPath(String headImgPath) {
                this.headImgPath = headImgPath;
            }

            public void setModelType(int modelType) {
                this.modelType = modelType;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOrderTop(int orderTop) {
                this.orderTop = orderTop;
            }

            public void setSavantId(String savantId) {
                this.savantId = savantId;
            }

            public void setTop(boolean top) {
                this.top = top;
            }

            /**
             * Serializable, as is its ImgListBean element type, so an article and its images can
             * be written by Java serialization provided the list implementation and the
             * Object-typed fields hold serializable values at that time.
             */
            public static class ArticleBean implements Serializable {
                /**
                 * Nine fields here, brief among them, are typed as Object rather than String, so
                 * their shape is whatever was assigned; check types before casting.
                 */
                private Object brief;
                private int commentTimes;
                private String content;
                private String coverImgUrl;
                /**
                 * createTime is kept as raw text; no parsing or format check happens here.
                 */
                private String createTime;
                private Object dataIdList;
                private boolean extraType;
                private Object focus;
                /**
                 * headImgPath is Object here but String in PageDataBean, and nickName likewise, so
                 * code copying between the two levels must convert explicitly, and a value read
                 * back through this getter needs a cast to be used as a String.
                 */
                private Object headImgPath;
                private String id;
                /**
                 * Null until set; each element carries imgId, imgName and imgPath.
                 */
                private List<ImgListBean> imgList;
                private Object littleTitle;
                /**
                 * Separate from PageDataBean.modelType; the adapter item type comes only from the
                 * outer field, so setting this one alone does not change how an entry is typed.
                 */
                private int modelType;
                private Object nickName;
                /**
                 * praiseTimes, readTimes, realReadTimes, rewardTimes, transmitTimes and
                 * commentTimes are ints that read 0 when never set, so an absent count and a real
                 * zero look alike; readTimes and realReadTimes are stored apart and never
                 * reconciled here.
                 */
                private int praiseTimes;
                private Object praised;
                /**
                 * pureText is stored beside content with no code linking them, so updating content
                 * leaves pureText as it was.
                 */
                private String pureText;
                private int readTimes;
                private int realReadTimes;
                /**
                 * recommend and extraType are booleans that default to false when never set.
                 */
                private boolean recommend;
                private int rewardTimes;
                private Object savant;
                private Object savantId;
                private String title;
                private int transmitTimes;

                public Object getBrief() {
                    return brief;
                }

                public int getCommentTimes() {
                    return commentTimes;
                }

                public String getContent() {
                    return content;
                }

                public String getCoverImgUrl() {
                    return coverImgUrl;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public Object getDataIdList() {
                    return dataIdList;
                }

                public boolean isExtraType() {
                    return extraType;
                }

                public Object getFocus() {
                    return focus;
                }

                public Object getHeadImgPath() {
                    return headImgPath;
                }

                public String getId() {
                    return id;
                }

                public List<ImgListBean> getImgList() {
                    return imgList;
                }

                public Object getLittleTitle() {
                    return littleTitle;
                }

                public int getModelType() {
                    return modelType;
                }

                public Object getNickName() {
                    return nickName;
                }

                public int getPraiseTimes() {
                    return praiseTimes;
                }

                public Object getPraised() {
                    return praised;
                }

                public String getPureText() {
                    return pureText;
                }

                public int getReadTimes() {
                    return readTimes;
                }

                public int getRealReadTimes() {
                    return realReadTimes;
                }

                public boolean isRecommend() {
                    return recommend;
                }

                public int getRewardTimes() {
                    return rewardTimes;
                }

                public Object getSavant() {
                    return savant;
                }

                public Object getSavantId() {
                    return savantId;
                }

                public String getTitle() {
                    return title;
                }

                public int getTransmitTimes() {
                    return transmitTimes;
                }

                public void setBrief(Object brief) {
                    this.brief = brief;
                }

                public void setCommentTimes(int commentTimes) {
                    this.commentTimes = commentTimes;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCoverImgUrl(String coverImgUrl) {
                    this.coverImgUrl = coverImgUrl;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setDataIdList(Object dataIdList) {
                    this.dataIdList = dataIdList;
                }

                public void setExtraType(boolean extraType) {
                    this.extraType = extraType;
                }

                public void setFocus(Object focus) {
                    this.focus = focus;
                }

                public void setHeadImgPath(Object headImgPath) {
                    this.headImgPath = headImgPath;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImgList(List<ImgListBean> imgList) {
                    this.imgList = imgList;
                }

                public void setLittleTitle(Object littleTitle) {
                    this.littleTitle = littleTitle;
                }

                public void setModelType(int modelType) {
                    this.modelType = modelType;
                }

                public void setNickName(Object nickName) {
                    this.nickName = nickName;
                }

                public void setPraiseTimes(int praiseTimes) {
                    this.praiseTimes = praiseTimes;
                }

                public void setPraised(Object praised) {
                    this.praised = praised;
                }

                public void setPureText(String pureText) {
                    this.pureText = pureText;
                }

                public void setReadTimes(int readTimes) {
                    this.readTimes = readTimes;
                }

                public void setRealReadTimes(int realReadTimes) {
                    this.realReadTimes = realReadTimes;
                }

                public void setRecommend(boolean recommend) {
                    this.recommend = recommend;
                }

                public void setRewardTimes(int rewardTimes) {
                    this.rewardTimes = rewardTimes;
                }

                public void setSavant(Object savant) {
                    this.savant = savant;
                }

                public void setSavantId(Object savantId) {
                    this.savantId = savantId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTransmitTimes(int transmitTimes) {
                    this.transmitTimes = transmitTimes;
                }

                /**
                 * Each field is stored as given; imgName is Object while imgId and imgPath are
                 * Strings, so reading imgName as text needs a type check or String.valueOf, which
                 * turns null into the text "null".
                 */
                public static class ImgListBean implements Serializable {
                    private String imgId;
                    private Object imgName;
                    private String imgPath;

                    public String getImgId() {
                        return imgId;
                    }

                    public Object getImgName() {
                        return imgName;
                    }

                    public String getImgPath() {
                        return imgPath;
                    }

                    public void setImgId(String imgId) {
                        this.imgId = imgId;
                    }

                    public void setImgName(Object imgName) {
                        this.imgName = imgName;
                    }

                    public void setImgPath(String imgPath) {
                        this.imgPath = imgPath;
                    }
                }
            }
        }
    }
}
