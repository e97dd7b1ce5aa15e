/*
 * Holds one set of game role data (ids, names, level, zone, balance, VIP, party, creation time and
 * an upload type) in static fields, so every instance and every getter and setter read and write
 * the same single copy. getRoleInfo fills those fields from a string map with per-key defaults,
 * and toString renders them with a label chosen by typeId.
 */
package com.dj.tools.manager;

import android.text.TextUtils;

import java.util.Map;

/**
 * 游戏角色信息的数据类
 *
 */
public class DJ_GameRoleInfo {
    
    /**
     * Static, not per instance: a setter called on any object changes what every other
     * DJ_GameRoleInfo returns.
     */
    public static String roleId;
    public static String roleName;
    public static String roleLevel;
    public static String zoneId;
    public static String zoneName;
    public static int balance;
    public static String vip;
    public static String partyId;
    public static String partyName;
    public static String createTime;
    /**
     * Selects the label in toString: 0, 1, 2 and 3 are the login, create-role, level-up and exit
     * labels; getRoleInfo defaults it to 0.
     */
    public static int typeId;
    public static int urId;
    

    public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		DJ_GameRoleInfo.typeId = typeId;
	}

	public int getUrId() {
		return urId;
	}

	public void setUrId(int urId) {
		DJ_GameRoleInfo.urId = urId;
	}

	public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        DJ_GameRoleInfo.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        DJ_GameRoleInfo.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        DJ_GameRoleInfo.roleLevel = roleLevel;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        DJ_GameRoleInfo.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        DJ_GameRoleInfo.zoneName = zoneName;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        DJ_GameRoleInfo.balance = balance;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        DJ_GameRoleInfo.vip = vip;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        DJ_GameRoleInfo.partyId = partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        DJ_GameRoleInfo.partyName = partyName;
    }
    
	public void setCreateTime(String createTime) {
		DJ_GameRoleInfo.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

    @Override
    public String toString() {
    	// Each of the four cases builds the same text and differs only in the type label; any
    	// typeId outside 0 to 3 gives an empty string instead.
    	switch (typeId) {
		case 0:
			return "GameRoleInfo [上传类型=" + "登录" + ", roleId=" + roleId + ", roleName="
	                + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName="
	                + zoneName + ", balance=" + balance + ", vip=" + vip + ", partyName=" + partyName
	                +"createTime="+createTime+"]";
		case 1:
			return "GameRoleInfo [上传类型=" + "创建角色" + ", roleId=" + roleId + ", roleName="
	                + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName="
	                + zoneName + ", balance=" + balance + ", vip=" + vip + ", partyName=" + partyName
	                +"createTime="+createTime+"]";
		case 2:
			return "GameRoleInfo [上传类型=" + "升级" + ", roleId=" + roleId + ", roleName="
	                + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName="
	                + zoneName + ", balance=" + balance + ", vip=" + vip + ", partyName=" + partyName
	                +"createTime="+createTime+"]";
		case 3:
			return "GameRoleInfo [上传类型=" + "退出" + ", roleId=" + roleId + ", roleName="
	                + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName="
	                + zoneName + ", balance=" + balance + ", vip=" + vip + ", partyName=" + partyName
	                +"createTime="+createTime+"]";

		default:
			return "";
		}
    }
    
    
    /**
     * 将Map对象转为 GameRoleInfo对象
     * 
     * @param roleInfo
     *            角色数据信息
     * @return {@link DJ_GameRoleInfo}
     */
    public DJ_GameRoleInfo getRoleInfo(Map<String, String> roleInfo) {
        // The new object carries no data of its own; the lines below assign the shared static
        // fields, so the returned instance and any older one see the same values.
        DJ_GameRoleInfo gameRoleInfo = new DJ_GameRoleInfo();
        
        // TextUtils.isEmpty is true for both a missing key (null) and an empty string, so either
        // falls back to the default. A non-numeric TypeId such as "abc" makes Integer.valueOf
        // throw NumberFormatException, leaving every field below unchanged.
        if (!TextUtils.isEmpty(roleInfo.get("TypeId"))) {
        	typeId = Integer.valueOf(roleInfo.get("TypeId"));
        }else {
        	typeId = 0;
        }
        
        if (!TextUtils.isEmpty(roleInfo.get("RoleId"))) {
            roleId = roleInfo.get("RoleId");
        } else {
            roleId = "";
        }
        
        if (!TextUtils.isEmpty(roleInfo.get("RoleLevel"))) {
            roleLevel = roleInfo.get("RoleLevel");
        } else {
            roleLevel = "";
        }
        
        if (!TextUtils.isEmpty(roleInfo.get("RoleName"))) {
            roleName = roleInfo.get("RoleName");
        } else {
            roleName = "";
        }
        
        // Unlike the other keys, a missing or empty ZoneId has no else branch, so zoneId keeps
        // whatever an earlier call or setZoneId stored.
        if (!TextUtils.isEmpty(roleInfo.get("ZoneId"))) {
            zoneId = roleInfo.get("ZoneId");
        }
        
        if (!TextUtils.isEmpty(roleInfo.get("ZoneName"))) {
            zoneName = roleInfo.get("ZoneName");
        } else {
            zoneName = "";
        }
        
        if (!TextUtils.isEmpty(roleInfo.get("PartyId"))) {
        	partyId = roleInfo.get("PartyId");
        } else {
        	partyId = "";
        }
        
        if (!TextUtils.isEmpty(roleInfo.get("PartyName"))) {
        	partyName = roleInfo.get("PartyName");
        } else {
        	partyName = "";
        }
        
        // Balance must parse as an int: "100" gives 100, while "1.5" or a value beyond int range
        // throws NumberFormatException after the fields above are already overwritten.
        if (!TextUtils.isEmpty(roleInfo.get("Balance"))) {
            balance = Integer.valueOf(roleInfo.get("Balance"));
        } else {
            balance = 0;
        }
        
        if (!TextUtils.isEmpty(roleInfo.get("CreateTime"))) {
        	createTime = roleInfo.get("CreateTime");
        } else {
        	createTime = "";
        }
        
        // Vip is stored as text and is not parsed, so a value such as "V3" is kept as is.
        if (!TextUtils.isEmpty(roleInfo.get("Vip"))) {
            vip = roleInfo.get("Vip");
        } else {
            vip = "";
        }

        return gameRoleInfo;
    }

}
