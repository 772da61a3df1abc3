// Stand-in for the China UMS payment SDK's request (not served): the pay channel and the server-signed order data.
package umspay;

public class ChinaUmsPayInfo {
    public String payChannel;
    public String payData;
}
