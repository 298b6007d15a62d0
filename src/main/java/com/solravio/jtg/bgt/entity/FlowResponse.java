/*
 * Parcelable holder of an id plus a list of identity settings, each Bean in turn listing Person
 * entries, so the whole tree can be written to and read back from an Android Parcel. Each class
 * writes its fields in a fixed order in writeToParcel and reads them back in the same order in its
 * Parcel constructor and readFromParcel, with nested lists rebuilt through the element type's
 * CREATOR. Changing any field list means changing all three places together, or reads shift onto
 * the wrong fields.
 */
package com.solravio.jtg.bgt.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlowResponse implements Parcelable {
    /**
     * Public and not written to the parcel, so it comes back false after any parcel round trip;
     * set it again after unparcelling if it matters.
     */
    public boolean checked;
    private String id;
    private List<Bean> identitySettings;

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public String getId() {
        return id;
    }

    /**
     * Refills an existing instance in the same order writeToParcel used; it must stay in step with
     * the Parcel constructor below.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.identitySettings = source.createTypedArrayList(Bean.CREATOR);
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Bean> getIdentitySettings() {
        return identitySettings;
    }

    public void setIdentitySettings(List<Bean> identitySettings) {
        this.identitySettings = identitySettings;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // Written after id; a null list is written as a marker and read back as null by
        // createTypedArrayList, not as an empty list.
        dest.writeTypedList(this.identitySettings);
    }

    /**
     * The no-arg constructor leaves id and identitySettings null until set.
     */
    public FlowResponse() {
    }

    protected FlowResponse(Parcel in) {
        this.id = in.readString();
        this.identitySettings = in.createTypedArrayList(Bean.CREATOR);
    }

    /**
     * Android looks this field up by the name CREATOR, so it must stay public, static and named
     * exactly so for unparcelling to work.
     */
    public static final Parcelable.Creator<FlowResponse> CREATOR = new Parcelable.Creator<FlowResponse>() {
        @Override
        public FlowResponse createFromParcel(Parcel source) {
            return new FlowResponse(source);
        }

        @Override
        public FlowResponse[] newArray(int size) {
            return new FlowResponse[size];
        }
    };

    /**
     * The parcel field order is auditTypeName, id, identityJoinPeopleNum, identityName, then
     * personSettingVos; writeToParcel, the constructor and readFromParcel all follow it.
     */
    public static class Bean implements Parcelable {
        private String auditTypeName;
        private String id;
        /**
         * Held as a string; numeric use needs parsing.
         */
        private String identityJoinPeopleNum;
        private String identityName;
        private List<Person> personSettingVos;

        public Bean() {
        }

        protected Bean(Parcel in) {
            this.auditTypeName = in.readString();
            this.id = in.readString();
            this.identityJoinPeopleNum = in.readString();
            this.identityName = in.readString();
            this.personSettingVos = in.createTypedArrayList(Person.CREATOR);
        }

        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        public String getAuditTypeName() {
            return auditTypeName;
        }

        public void setAuditTypeName(String auditTypeName) {
            this.auditTypeName = auditTypeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdentityJoinPeopleNum() {
            return identityJoinPeopleNum;
        }

        public void setIdentityJoinPeopleNum(String identityJoinPeopleNum) {
            this.identityJoinPeopleNum = identityJoinPeopleNum;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public List<Person> getPersonSettingVos() {
            return personSettingVos;
        }

        public void setPersonSettingVos(List<Person> personSettingVos) {
            this.personSettingVos = personSettingVos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel source) {
            this.auditTypeName = source.readString();
            this.id = source.readString();
            this.identityJoinPeopleNum = source.readString();
            this.identityName = source.readString();
            this.personSettingVos = source.createTypedArrayList(Person.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.auditTypeName);
            dest.writeString(this.id);
            dest.writeString(this.identityJoinPeopleNum);
            dest.writeString(this.identityName);
            // Each Person in the list is written through its own writeToParcel and rebuilt through
            // Person.CREATOR.
            dest.writeTypedList(this.personSettingVos);
        }
    }


    /**
     * Three strings written and read in the order personName, personPhone, userUid; all three
     * paths must keep that order.
     */
    public static class Person implements Parcelable {

        private String personName;
        private String personPhone;
        private String userUid;

        public Person() {
        }

        protected Person(Parcel in) {
            this.personName = in.readString();
            this.personPhone = in.readString();
            this.userUid = in.readString();
        }

        public static final Creator<Person> CREATOR = new Creator<Person>() {
            @Override
            public Person createFromParcel(Parcel in) {
                return new Person(in);
            }

            @Override
            public Person[] newArray(int size) {
                return new Person[size];
            }
        };

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonPhone() {
            return personPhone;
        }

        public void setPersonPhone(String personPhone) {
            this.personPhone = personPhone;
        }

        public String getUserUid() {
            return userUid;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel source) {
            this.personName = source.readString();
            this.personPhone = source.readString();
            this.userUid = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.personName);
            dest.writeString(this.personPhone);
            dest.writeString(this.userUid);
        }
    }
}
