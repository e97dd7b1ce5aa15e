// Stand-in for the XiaoYao SDK's payment (the SDK cannot be had here); see XYSDK.
package com.microvirt.xysdk;

public class PaymentInfo {
    private String productName, tradeno, customInfo, productBody, roleId, serverId, roleLevel, roleName, serverName, vipLevel;
    private int amount, balance;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setProductBody(String productBody) {
        this.productBody = productBody;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    @Override
    public String toString() {
        return "PaymentInfo [productName=" + productName + ", amount=" + amount + ", tradeno=" + tradeno
                + ", customInfo=" + customInfo + ", productBody=" + productBody + ", balance=" + balance
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", serverId="
                + serverId + ", serverName=" + serverName + ", vipLevel=" + vipLevel + "]";
    }
}
