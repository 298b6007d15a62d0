/*
 * Holds a response with a status code, a message and one nested payload of salary figures and two
 * flags. It has no logic, only getters and setters over private fields. Callers reach the figures
 * through getData, which returns null until setData has run.
 */
package com.solravio.jtg.bgt.entity;

public class WageResponse {

    /**
     * Null until setData is called, so check it before calling any DataBean getter.
     */
    private DataBean data;
    private String message;
    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int state;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Static nested class, so it can be built without an outer WageResponse instance.
     */
    public static class DataBean {

        private boolean hasSpecialBankAccount;
        /**
         * All four amounts are double, which holds binary fractions: 0.1 + 0.2 yields
         * 0.30000000000000004, so round before display or equality checks.
         */
        private double nonBalanceSalaryAmount;
        private double nonPaySalaryAmount;
        private double payedSalaryAmount;
        private double residualAmount;
        private boolean signSalary;

        public double getNonBalanceSalaryAmount() {
            return nonBalanceSalaryAmount;
        }

        public double getNonPaySalaryAmount() {
            return nonPaySalaryAmount;
        }

        public double getPayedSalaryAmount() {
            return payedSalaryAmount;
        }

        public double getResidualAmount() {
            return residualAmount;
        }

        /**
         * Boolean getter made of the is prefix plus the capitalised field name, which gives
         * isHasSpecialBankAccount.
         */
        public boolean isHasSpecialBankAccount() {
            return hasSpecialBankAccount;
        }

        public boolean isSignSalary() {
            return signSalary;
        }

        public void setHasSpecialBankAccount(boolean hasSpecialBankAccount) {
            this.hasSpecialBankAccount = hasSpecialBankAccount;
        }

        public void setNonBalanceSalaryAmount(double nonBalanceSalaryAmount) {
            this.nonBalanceSalaryAmount = nonBalanceSalaryAmount;
        }

        public void setNonPaySalaryAmount(double nonPaySalaryAmount) {
            this.nonPaySalaryAmount = nonPaySalaryAmount;
        }

        public void setPayedSalaryAmount(double payedSalaryAmount) {
            this.payedSalaryAmount = payedSalaryAmount;
        }

        public void setResidualAmount(double residualAmount) {
            this.residualAmount = residualAmount;
        }

        public void setSignSalary(boolean signSalary) {
            this.signSalary = signSalary;
        }
    }
}
