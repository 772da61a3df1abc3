package com.allavio.android.app.entity;

import java.util.List;

/**
 * A delivery way of the older pay settings: name, id, tip and its delivery times.
 */
public class PaySongTypeInfo {

	private String name;
	private String swid;
	private String tip;
	private SendTime sendTime;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSwid() {
		return swid;
	}

	public void setSwid(String swid) {
		this.swid = swid;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public SendTime getSendTime() {
		return sendTime;
	}

	public void setSendTime(SendTime sendTime) {
		this.sendTime = sendTime;
	}

	/** The delivery times of a way: the default one, a tip and the choices. */
	public class SendTime {
		private int default_value;
		private String tip;
		private List<PaySongTime> paySongTimes;

		public int getDefault_value() {
			return default_value;
		}

		public void setDefault_value(int default_value) {
			this.default_value = default_value;
		}

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}

		public List<PaySongTime> getPaySongTimes() {
			return paySongTimes;
		}

		public void setPaySongTimes(List<PaySongTime> paySongTimes) {
			this.paySongTimes = paySongTimes;
		}
	}

	/** A delivery time choice: its label and value. */
	public class PaySongTime {
		private String lable;
		private int value;

		public String getLable() {
			return lable;
		}

		public void setLable(String lable) {
			this.lable = lable;
		}

		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}
	}
}
