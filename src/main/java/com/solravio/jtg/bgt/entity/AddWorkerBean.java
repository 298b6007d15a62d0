/*
 * Describes a worker record as an ID plus a nested Form that holds the worker number, stop value,
 * pay rates and four references. Each reference (time period, work type, company and CompanyMG) is
 * its own small class holding only a string ID, so a caller sets one by creating that object,
 * setting its ID and passing it to the matching Form setter. The Form itself must be created and
 * attached with setForm; getForm returns null until then.
 */
package com.solravio.jtg.bgt.entity;

public class AddWorkerBean {

    private Form Form;
    private String ID;

    public Form getForm() {
        return Form;
    }

    public String getID() {
        return ID;
    }

    public void setForm(Form Form) {
        this.Form = Form;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Field and type share the name Form, which Java allows because type names and variable names
     * are looked up separately; the same holds for the four reference fields inside.
     */
    public static class Form {
        private String MigrantWorkerNo;
        /**
         * Explicitly starts at 0, the same as an int's default.
         */
        private int WorkStop = 0;
        /**
         * Both pay rates are doubles that read 0.0 until set; nothing here ties HourSalary to
         * DaySalary.
         */
        private double DaySalary;
        private double HourSalary;
        private WorkTimeQuantum WorkTimeQuantum;
        private MigrantWorkType MigrantWorkType;
        private ParticipatingCompany ParticipatingCompany;
        private CompanyMG CompanyMG;
        /**
         * Starts false; it is read with isBlacklist and written with setBlacklist, whose names
         * drop the field's Is prefix.
         */
        private boolean IsBlacklist = false;

        public String getMigrantWorkerNo() {
            return MigrantWorkerNo;
        }

        public int getWorkStop() {
            return WorkStop;
        }

        public double getDaySalary() {
            return DaySalary;
        }

        public double getHourSalary() {
            return HourSalary;
        }

        public WorkTimeQuantum getWorkTimeQuantum() {
            return WorkTimeQuantum;
        }

        public MigrantWorkType getMigrantWorkType() {
            return MigrantWorkType;
        }

        public ParticipatingCompany getParticipatingCompany() {
            return ParticipatingCompany;
        }

        public CompanyMG getCompanyMG() {
            return CompanyMG;
        }

        public boolean isBlacklist() {
            return IsBlacklist;
        }

        public void setMigrantWorkerNo(String MigrantWorkerNo) {
            this.MigrantWorkerNo = MigrantWorkerNo;
        }

        public void setWorkStop(int WorkStop) {
            this.WorkStop = WorkStop;
        }

        public void setDaySalary(double DaySalary) {
            this.DaySalary = DaySalary;
        }

        public void setHourSalary(double HourSalary) {
            this.HourSalary = HourSalary;
        }

        public void setWorkTimeQuantum(WorkTimeQuantum WorkTimeQuantum) {
            this.WorkTimeQuantum = WorkTimeQuantum;
        }

        public void setMigrantWorkType(MigrantWorkType MigrantWorkType) {
            this.MigrantWorkType = MigrantWorkType;
        }

        public void setParticipatingCompany(ParticipatingCompany ParticipatingCompany) {
            this.ParticipatingCompany = ParticipatingCompany;
        }

        public void setCompanyMG(CompanyMG CompanyMG) {
            this.CompanyMG = CompanyMG;
        }

        public void setBlacklist(boolean blacklist) {
            IsBlacklist = blacklist;
        }

        /**
         * The four reference classes are separate types with identical content, so passing one to
         * another's setter, such as a MigrantWorkType to setWorkTimeQuantum, does not compile.
         */
        public static class WorkTimeQuantum {
            private String ID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }

        public static class MigrantWorkType {
            private String ID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }

        public static class ParticipatingCompany {
            private String ID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }

        public static class CompanyMG {
            private String ID;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }
    }
}
