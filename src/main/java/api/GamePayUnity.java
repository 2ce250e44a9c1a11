/*
 * Bridges Unity calls to the MiguSdk payment flow through static methods and shared static state.
 * initializeApp must run first, since it initializes the SDK and loads channelID. doBilling
 * rejects a request while gIsPaly is set, maps the item id to a billing id and price, gets a new
 * order id on a worker thread, passes it back through a Handler and calls MiguSdk.pay on the UI
 * thread. The callback clears gIsPaly and sends the result to the Unity object and method held in
 * gObjName and gFunName.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.migu.sdk.api.MiguSdk;
import com.migu.sdk.api.PayCallBack;
import com.migusdk.miguplug.MiguPlugHandler;
import com.unity3d.player.UnityPlayer;

public class GamePayUnity {
	private static final String TAG = "GamePayUnity";
	public static boolean mOrderable = false;
	private static String APPID = "YOUR_APP_ID"; 
	private static String APPKEY = "YOUR_APP_KEY"; 
    public static String gOrderID = "";
    public static String gObjName = "";
    public static String gFunName = "";
    /**
     * True from an accepted doBilling until its callback runs; only onResult clears it, so while
     * it is set every new doBilling call just shows a toast.
     */
    public static boolean gIsPaly  =false;
    /**
     * Set by getid before the worker thread starts and read later inside the pay runnable, so they
     * carry the current item across threads.
     */
    static String curItemId;
    static String curPrice;
    static PayCallBack.IPayCallback payCallback;
    public static String  channelID="";
    public static void initializeApp(Activity main, String inAPPID,String inAPPKEY) {
    	Log.w(TAG,"initializeApp");
    	APPID = inAPPID;
    	APPKEY = inAPPKEY;
    	MiguSdk.initializeApp(UnityPlayer.currentActivity, null);
    	// Reads CHANNEL/channel.xml from assets; Element.get searches depth-first, ignoring case,
    	// and yields an empty string when no channelId tag exists.
    	String xml = FileUtil.readFromAssets(UnityPlayer.currentActivity, "CHANNEL/" + "channel.xml");
		Element elem = DomManager.parseData(xml);
    	channelID= elem.get("channelId");
    }

    public static void doBilling(final Context context, final String orderid, String objName, String funName)
            
    {
    	Log.w(TAG,"doBilling");
    	if(gIsPaly){
    		Log.w(TAG,"防2次支付");
    		Toast.makeText(context, "支付进行中，不要重复请求!", Toast.LENGTH_SHORT).show();
    	}else{
    		gOrderID = orderid;
            gObjName = objName;
            gFunName = funName;
            Log.w(TAG, gOrderID);
            Log.w(TAG, gFunName);
            gIsPaly = true;
            payCallback = new PayCallBack.IPayCallback() {  
            	
                @Override
                public void onResult(int resultCode, String resultInfo, String msg) {  
                	gIsPaly = false;
                    String text = "";  
                    String resultUnity = "";
                    // Maps SDK codes to Unity codes: 1 gives "orderid|1|resultInfo", 2 gives code
                    // 4, and 3 or any other value gives code 2, the last two with a blank info
                    // field; e.g. code 3 for order "005" sends "005|2| ".
                    switch (resultCode) {  
                        case 1:  
                            text = "购买道具："+" 成功！";  
                            resultUnity= orderid+"|"+"1"+"|"+resultInfo;  
                            UnityPlayer.UnitySendMessage(gObjName, gFunName, resultUnity); 
                            break;  
                        case 2:  
                            text = "购买道具："+" 失败！"+ msg;
                            resultUnity= orderid+"|"+"4"+"|"+" ";  
                            UnityPlayer.UnitySendMessage(gObjName, gFunName, resultUnity); 
                            break;  
                        case 3:  
                            text = "购买道具："+" 取消！";  
                            resultUnity= orderid+"|"+"2"+"|"+" ";  
                            UnityPlayer.UnitySendMessage(gObjName, gFunName, resultUnity); 
                            break;  
                        default:  
                            text = "购买道具："+" 取消！";  
                            resultUnity= orderid+"|"+"2"+"|"+" ";  
                            UnityPlayer.UnitySendMessage(gObjName, gFunName, resultUnity);
                    }  
                    Log.w(TAG, text+resultInfo);
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();  
                }  
            };  
            curItemId = getid(orderid);
            // With no Looper argument it binds to the calling thread's Looper, so doBilling must
            // run on a thread that has one.
            final Handler handler = new Handler(){

    			@Override
    			public void handleMessage(Message msg) {
    				super.handleMessage(msg);
    				Bundle data = msg.getData();
            		final String orderId = data.getString("orderId");
            		// The order id passed to MiguSdk.pay is the newly generated one; the Unity
            		// result still reports the caller's orderid.
            		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            			public void run(){
            				MiguSdk.pay(UnityPlayer.currentActivity, orderId, curItemId, curPrice, "qwert", "", payCallback);
            				
            			}
            		});
    			}
            };
            
            final Runnable payTask = new Runnable(){

				public void run() {
					MiguPlugHandler plugHandler=new MiguPlugHandler();
					//生成新的订单
					String neworderId=plugHandler.getOrderId(curItemId, "YOUR_PLUG_APP_ID", channelID);
					Message msg = new Message();
	            	Bundle data = new Bundle();
	            	data.putString("orderId", neworderId);
	            	msg.setData(data);
	            	handler.sendMessage(msg);
				}
            	
            };
            
            // Order id generation runs off the calling thread; its result reaches the Handler as a
            // Bundle under the key "orderId".
            new Thread(payTask).start();
    		
    	}
        
    }

    
    
    public static void OutMsg(final Context context, final String strMsg)
           
    {
		Toast.makeText(context, strMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Prefixes the Unity id with a fixed digit string and sets curPrice for "001" to "010"; e.g.
     * "003" sets curPrice to "300". Any other id leaves curPrice at its previous value.
     */
    private static String getid(String unityID){
    	String newID = "300008484" +unityID;
    	if(unityID.equals("001")){
    		curPrice = "10";
    	}else if(unityID.equals("002")){
    		curPrice = "100";
    	}else if(unityID.equals("003")){
    		curPrice = "300";
    	}else if(unityID.equals("004")){
    		curPrice = "500";
    	}else if(unityID.equals("005")){
    		curPrice = "600";
    	}else if(unityID.equals("006")){
    		curPrice = "800";
    	}else if(unityID.equals("007")){
    		curPrice = "1000";
    	}else if(unityID.equals("008")){
    		curPrice = "1200";
    	}else if(unityID.equals("009")){
    		curPrice = "1500";
    	}else if(unityID.equals("010")){
    		curPrice = "2000";
    	}
		return newID;
    	
    }
    /**
     * Joins ids with commas, no trailing comma: {"a","b"} gives "a,b" and an empty array gives an
     * empty string.
     */
    private static String getItemString(String[] itemIds)
    {
        StringBuilder itemString = new StringBuilder();
        for (int i = 0; i < itemIds.length; i++)
        {
            itemString.append(itemIds[i]);
            if (i != itemIds.length - 1)
            {
                itemString.append(",");
            }
        }
        return itemString.toString();
    }

    public static void setActivateFlag(String billingIndex, boolean flag)
    {
    }

    public static boolean getActivateFlag(String billingIndex)
    {
        return false;
    }

    public static void viewMoreGames(Context context)
    {
    }

    public static boolean isMusicEnabled()
    {
        return false;
    }

    public static int getGamePlayerAuthState()
    {
        return 1;
    }

    public static void exit(Context context, String gameObject, String runtimeScript)
    {
    }

	/**
	 * Lets the SDK exit first, then System.exit(0) ends the whole process, so nothing after this
	 * call runs.
	 */
	public static void exit(Context context) {
		MiguSdk.exitApp(context);
		System.exit(0);
	}

	public static void exitApp() {
		
	}
}
