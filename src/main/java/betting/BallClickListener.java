package betting;

import android.view.View;

import com.lannonia.activity.buy.high.ZixuanAndJiXuan;

/**
 * A tap on a ball of a number lottery screen. The ball's view id is its index across all areas
 * of the play; the screen toggles it (the area redraws its balls), then recounts the bets.
 */
public class BallClickListener implements View.OnClickListener {
	final ZixuanAndJiXuan owner;

	public BallClickListener(ZixuanAndJiXuan owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.onBallClick(v.getId());
		owner.updateBetInfo();
	}

	/**
	 * One pick put in the cart: the screen names the lottery and play, the base adds the code and
	 * the bet count.
	 */
	public static class BetCartItem {
		private String lotNo;
		private String description;
		private String playType;
		private String lotName;
		private String betCode;
		private String zhuShu;

		public void setLotNo(String lotNo) {
			this.lotNo = lotNo;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public void setPlayType(String playType) {
			this.playType = playType;
		}

		public void setLotName(String lotName) {
			this.lotName = lotName;
		}

		public String getBetCode() {
			return betCode;
		}

		public void setBetCode(String betCode) {
			this.betCode = betCode;
		}

		public String getZhuShu() {
			return zhuShu;
		}

		public void setZhuShu(String zhuShu) {
			this.zhuShu = zhuShu;
		}

		/** Lottery and play, e.g. "双色球胆拖". */
		public String getPlayName() {
			return lotName + ("dantuo".equals(playType) ? "胆拖" : "直选");
		}

		/**
		 * The code as the user reads it: each zone of the code ("|") with its name, dan and tuo
		 * ("#") named, e.g. "红球：01,02,03,04,05,06 蓝球：07".
		 */
		public String formatBetCode(String lotNo, String code) {
			String[] names = "2001".equals(lotNo) ? new String[] { "前区：", "后区：" } : new String[] { "红球：", "蓝球：" };
			String[] zones = code.split("\\|");
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < zones.length && i < names.length; i++) {
				String zone = zones[i];
				if (zone.contains("#")) {
					String[] danTuo = zone.split("#", -1);
					zone = (danTuo[0].length() > 0 ? "胆" + danTuo[0] + " " : "") + "拖" + danTuo[1];
				}
				text.append(i > 0 ? " " : "").append(names[i]).append(zone);
			}
			return text.toString();
		}
	}
}
