package search;

/**
 * An application identifier a card search looks for.
 */
public class SearchAid {

    private final byte[] aid;

    public SearchAid(byte[] aid) {
        this.aid = aid;
    }

    public byte[] getAid() {
        return aid;
    }
}
