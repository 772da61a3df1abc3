package com.allavio.android.app.entity.cart.order;

import java.util.List;

/**
 * The goods list of an order (parsed by fastjson): its goods with their gifts, and the gifts of the whole order.
 */
public class EntityCartOrderGoodsInfo {

	public List<GoodsBean> goods;
	public List<OrderPresentGoodsBean> order_present_goods;

	public static class GoodsBean {
		public String gid;
		public String photo;
		public String subject;
		public String price;
		public String format;
		/** Number of this goods deleted and refunded; "0" or empty when none. */
		public String del;
		public String buynum;
		public List<SubPresentGoodsBean> sub_present_goods;
		/** Set by the list: the last row draws no divider. */
		public boolean isLast;

		public static class SubPresentGoodsBean {
			public String present_activity_title;
			public List<ItemsBean> items;
			/** Set by the list once its rows were added. */
			public boolean isLoad;

			public static class ItemsBean {
				public String gid;
				public String photo;
				public String subject;
				public String price;
				public String buynum;
				public boolean isLast;
			}
		}
	}

	public static class OrderPresentGoodsBean {
		public TagBean tag;
		public DetailBean detail;
		public TargetBean target;

		public static class TagBean {
			public String content;
			public String color;
		}

		public static class DetailBean {
			public String goods_name;
			public String goods_number;
		}

		public static class TargetBean {
			public String mode;
			public String param;
		}
	}
}
