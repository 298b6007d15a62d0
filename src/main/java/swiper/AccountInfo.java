package swiper;

/**
 * Account read from a card: the account number and the holder name.
 */
public class AccountInfo {

    private final String account;
    private final String holderName;

    public AccountInfo(String account, String holderName) {
        this.account = account;
        this.holderName = holderName;
    }

    public String getAccount() {
        return account;
    }

    public String getHolderName() {
        return holderName;
    }
}
