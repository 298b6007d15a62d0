/*
 * Mutable holder for a field-worker list reply: Msg and State wrap a ResultBean with a total count
 * and a list of ItemsBean rows, each row nesting project, location and worker details. Only
 * ItemsBean and the types it nests implement Serializable, so one row can be handed around through
 * Java serialization while the outer reply and ResultBean cannot. Accessors store and return
 * values without checks or copies, and any unset reference stays null.
 */
package com.solravio.jtg.bgt.entity;

import java.io.Serializable;
import java.util.List;

public class FieldWorkerResponse {

    /**
     * Field names keep their leading capital while total below is lower-case; any code filling
     * this by field name depends on each spelling exactly.
     */
    private String Msg;
    private ResultBean Result;
    private String State;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public static class ResultBean {

        /**
         * A primitive int that defaults to 0; nothing checks it against Items.size().
         */
        private int total;
        private List<ItemsBean> Items;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * Serializable so a single row can be written on its own; every field is a String, a
         * primitive or one of the nested Serializable beans, which keeps the whole row graph
         * writable. No serialVersionUID is declared, so the runtime derives one from the class
         * shape, and adding or renaming a field makes previously written rows unreadable.
         */
        public static class ItemsBean implements Serializable {

            private ConstructionProjectBean ConstructionProject;
            /**
             * ID and MigrantWorkerNo are separate identifiers; nothing here relates them.
             */
            private String ID;
            /**
             * IsAbsence and IsOnline are primitives, so an absent value reads as false.
             */
            private boolean IsAbsence;
            private boolean IsOnline;
            private LocationBean Location;
            private MigrantWorkerBean MigrantWorker;
            private String MigrantWorkerNo;
            /**
             * An int with no mapping defined here; it defaults to 0 when the reply omits it.
             */
            private int SignedResult;

            public ConstructionProjectBean getConstructionProject() {
                return ConstructionProject;
            }

            public void setConstructionProject(ConstructionProjectBean ConstructionProject) {
                this.ConstructionProject = ConstructionProject;
            }

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public boolean isIsAbsence() {
                return IsAbsence;
            }

            public void setIsAbsence(boolean IsAbsence) {
                this.IsAbsence = IsAbsence;
            }

            public boolean isIsOnline() {
                return IsOnline;
            }

            public void setIsOnline(boolean IsOnline) {
                this.IsOnline = IsOnline;
            }

            public LocationBean getLocation() {
                return Location;
            }

            public void setLocation(LocationBean Location) {
                this.Location = Location;
            }

            public MigrantWorkerBean getMigrantWorker() {
                return MigrantWorker;
            }

            public void setMigrantWorker(MigrantWorkerBean MigrantWorker) {
                this.MigrantWorker = MigrantWorker;
            }

            public String getMigrantWorkerNo() {
                return MigrantWorkerNo;
            }

            public void setMigrantWorkerNo(String MigrantWorkerNo) {
                this.MigrantWorkerNo = MigrantWorkerNo;
            }

            public int getSignedResult() {
                return SignedResult;
            }

            public void setSignedResult(int SignedResult) {
                this.SignedResult = SignedResult;
            }

            /**
             * The nested beans are static so they can be created without an enclosing ItemsBean
             * and serialized on their own.
             */
            public static class ConstructionProjectBean implements Serializable {

                private String ProjectName;

                public String getProjectName() {
                    return ProjectName;
                }

                public void setProjectName(String ProjectName) {
                    this.ProjectName = ProjectName;
                }
            }

            /**
             * Coordinates and LocateTime are strings, so callers parse them and must handle null
             * or non-numeric text.
             */
            public static class LocationBean implements Serializable {

                private String Address;
                private String ID;
                private String Latitude;
                private String LocateTime;
                private String Longitude;
                private String OrderNo;

                public String getAddress() {
                    return Address;
                }

                public void setAddress(String Address) {
                    this.Address = Address;
                }

                public String getID() {
                    return ID;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public String getLatitude() {
                    return Latitude;
                }

                public void setLatitude(String Latitude) {
                    this.Latitude = Latitude;
                }

                public String getLocateTime() {
                    return LocateTime;
                }

                public void setLocateTime(String LocateTime) {
                    this.LocateTime = LocateTime;
                }

                public String getLongitude() {
                    return Longitude;
                }

                public void setLongitude(String Longitude) {
                    this.Longitude = Longitude;
                }

                public String getOrderNo() {
                    return OrderNo;
                }

                public void setOrderNo(String OrderNo) {
                    this.OrderNo = OrderNo;
                }
            }


            /**
             * Groups company, work type and photo details; any of the three references may be
             * null, so chained calls such as getPhoto().getPath() need a null check at each step.
             */
            public static class MigrantWorkerBean implements Serializable {

                private CompanyMGBean CompanyMG;
                private MigrantWorkTypeBean MigrantWorkType;

                private PhotoBean Photo;

                public CompanyMGBean getCompanyMG() {
                    return CompanyMG;
                }

                public void setCompanyMG(CompanyMGBean CompanyMG) {
                    this.CompanyMG = CompanyMG;
                }

                public MigrantWorkTypeBean getMigrantWorkType() {
                    return MigrantWorkType;
                }

                public void setMigrantWorkType(MigrantWorkTypeBean MigrantWorkType) {
                    this.MigrantWorkType = MigrantWorkType;
                }

                public PhotoBean getPhoto() {
                    return Photo;
                }

                /**
                 * The parameter is lower-case, so the bare assignment targets the field without
                 * needing this; renaming the parameter to Photo would make it assign to itself.
                 */
                public void setPhoto(PhotoBean photo) {
                    Photo = photo;
                }

                /**
                 * Carries only a path string; nothing here checks or resolves it.
                 */
                public static class PhotoBean implements Serializable {

                    private String Path;

                    public String getPath() {
                        return Path;
                    }

                    public void setPath(String path) {
                        Path = path;
                    }
                }

                public static class MigrantWorkTypeBean implements Serializable {
                    private String WorkType;

                    public String getWorkType() {
                        return WorkType;
                    }

                    public void setWorkType(String WorkType) {
                        this.WorkType = WorkType;
                    }
                }

                public static class CompanyMGBean implements Serializable {

                    /**
                     * Age is held as a string, so numeric comparisons need parsing first.
                     */
                    private String Age;
                    private String CompanyName;
                    private String LealPersonPhone;
                    private String Sex;

                    public String getAge() {
                        return Age;
                    }

                    public void setAge(String Age) {
                        this.Age = Age;
                    }

                    public String getCompanyName() {
                        return CompanyName;
                    }

                    public void setCompanyName(String CompanyName) {
                        this.CompanyName = CompanyName;
                    }

                    public String getLealPersonPhone() {
                        return LealPersonPhone;
                    }

                    /**
                     * Same bare-assignment pattern as setPhoto: it relies on the parameter
                     * spelling differing from the field.
                     */
                    public void setLealPersonPhone(String lealPersonPhone) {
                        LealPersonPhone = lealPersonPhone;
                    }

                    public String getSex() {
                        return Sex;
                    }

                    public void setSex(String sex) {
                        Sex = sex;
                    }
                }
            }
        }
    }
}
