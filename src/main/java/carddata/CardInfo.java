package carddata;

/**
 * State of a SIM/USIM card in a POS or Bluetooth card writer: status (one of the codes below),
 * flag ("1" when the card has no number yet, else "0"), data (number or status text) and, for
 * terminals that report them separately, resultCode and cardState.
 */
public class CardInfo {
    public static final String SUCCESS = "0";
    public static final String FAILURE = "-1";
    public static final String NOT_CONNECTED = "-3";
    public static final String POWER_FAILED = "-4";
    public static final String CODE_SUCCESS = "0";
    public static final String CODE_FAIL = "-1";

    public String status;
    public String flag;
    public String data;
    public String resultCode;
    public String cardState;
}
