package cardreader;

/**
 * Account read from a card: the account number and the hex of its hash.
 */
public class CardInfo {

    private final String cardNo;
    private final String accountHash;

    public CardInfo(String cardNo, String accountHash) {
        this.cardNo = cardNo;
        this.accountHash = accountHash;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getAccountHash() {
        return accountHash;
    }
}
