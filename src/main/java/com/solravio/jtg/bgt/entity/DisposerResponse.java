/*
 * Describes one handler: an id, a name, a post and a phone number.
 */
package com.solravio.jtg.bgt.entity;

public class DisposerResponse {
    private String id;
    private String workerName;//处理人名字
    private String workerPost;//岗位
    /**
     * Stored as given, with no format check.
     */
    private String workerPhone;

    public String getId() {
        return id;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public String getWorkerPost() {
        return workerPost;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public void setWorkerPost(String workerPost) {
        this.workerPost = workerPost;
    }
}
