package com.dalvero.stickermaker.feature.imageeditor;

/**
 * Class providing access to common identifiers
 */
public final class R {
	private R() {
	}

	public static final class drawable {
		private drawable() {
		}

		public static int ic_camera = 0x7f08019f;
		public static int ic_close = 0x7f0801a6;
		public static int ic_dialog_close_btn = 0x7f0801b5;
		public static int ic_images = 0x7f0801d2;
		public static int ic_sticker_library = 0x7f08020f;
		public static int ic_text_only = 0x7f080212;
	}

	public static final class string {
		private string() {
		}

		public static int dialog_permission_camera_text = 0x7f1300c7;
		public static int dialog_permission_camera_text2 = 0x7f1300c8;
		public static int dialog_permission_camera_title = 0x7f1300c9;
		public static int dialog_permission_camera_title2 = 0x7f1300ca;
		public static int dialog_permission_gallery_text = 0x7f1300cb;
		public static int dialog_permission_gallery_text2 = 0x7f1300cc;
		public static int dialog_permission_gallery_title = 0x7f1300cd;
		public static int dialog_permission_gallery_title2 = 0x7f1300ce;
		public static int dialog_permission_ok_btn_text = 0x7f1300cf;
		public static int pick_img_from = 0x7f1301f3;
		public static int select_from_gallery = 0x7f130217;
		public static int sticker_library = 0x7f130231;
		public static int take_photo = 0x7f13023e;
		public static int txt_only = 0x7f1302e7;
	}

	public static final class xml {
		private xml() {
		}

		public static int file_provider_paths = 0x7f160002;
	}
}
