#!/usr/bin/env python3
"""Writes the plain placeholder images of src/main/res (one solid colour each, PNG).

Not part of the build: run it by hand from the repository root (python3 tools/placeholders.py)
when a name is added. States that the app switches between get clearly different colours.
A control whose image is its only content also carries a word: those are drawn with Pillow
(Debian's python3-pil, so /usr/bin/python3) in the WenQuanYi Micro Hei font (fonts-wqy-microhei).
"""
import os
import struct
import zlib

ICON = (48, 48)
BAR = (240, 48)
WIDE = (120, 40)
WORD = (52, 40)  # room for two characters at FONT_SIZE
WORD3 = (72, 40)
FONT = '/usr/share/fonts/truetype/wqy/wqy-microhei.ttc'
FONT_SIZE = 20

# name: ((width, height), (r, g, b)[, word])
MIPMAP = {
    # bottom tabs and sub tabs: selected teal, unselected grey
    'icon_homepager_selected': (ICON, (0, 166, 176)),
    'icon_homepager_unselected': (ICON, (190, 190, 190)),
    'icon_vip_selected': (ICON, (0, 166, 176)),
    'icon_vip_unselected': (ICON, (190, 190, 190)),
    'icon_find_selected': (ICON, (0, 166, 176)),
    'icon_find_unselected': (ICON, (190, 190, 190)),
    'icon_my_selected': (ICON, (0, 166, 176)),
    'icon_my_unselected': (ICON, (190, 190, 190)),
    'icon_kefu_selected': (ICON, (0, 166, 176)),
    'icon_kefu_unselected': (ICON, (190, 190, 190)),
    'icon_activityproject_selected': (ICON, (0, 166, 176)),
    'icon_activityproject_unselected': (ICON, (190, 190, 190)),
    'icon_daily_selected': (ICON, (0, 166, 176)),
    'icon_daily_unselected': (ICON, (190, 190, 190)),
    'icon_tourismfootprint_selected': (ICON, (0, 166, 176)),
    'icon_tourismfootprint_unselected': (ICON, (190, 190, 190)),
    'icon_vipenjoy_selected': (ICON, (0, 166, 176)),
    'icon_vipenjoy_unselected': (ICON, (190, 190, 190)),
    # back arrows
    'icon_back_gay': (WORD, (120, 120, 120), '返回'),
    'icon_back_white': (WORD, (255, 255, 255), '返回'),
    'icon_login_back': (WORD, (80, 80, 80), '返回'),
    # collected (orange) / not collected (light grey)
    'icon_deatils_collection': (WORD3, (255, 140, 0), '已收藏'),
    'icon_deatils_not_collection': (WORD3, (210, 210, 210), '收藏'),
    # praised (red) / not praised (light grey)
    'icon_dialy_praise': (WORD, (230, 60, 60), '已赞'),
    'icon_dialy_praise_normal': (WORD, (210, 210, 210), '赞'),
    'icon_praise': (WORD, (230, 60, 60), '已赞'),
    'icon_praise_normal': (WORD, (210, 210, 210), '赞'),
    # password shown (blue) / hidden (grey)
    'icon_display_pwd': (WORD, (60, 120, 220), '显示'),
    'icon_notdisplay_pwd': (WORD, (170, 170, 170), '隐藏'),
    # code button: green (can send) / grey (waiting); white text stays readable on both
    'icon_get_code_green': (WIDE, (0, 150, 80)),
    'icon_get_code_gay': (WIDE, (150, 150, 150)),
    # activity state behind white text: running (green) / ended (grey)
    'icon_find_stateing_background': (WIDE, (0, 150, 80)),
    'icon_find_not_stateing_background': (WIDE, (150, 150, 150)),
    # popup screen rows behind teal / grey text: chosen (pale teal) / not chosen (white)
    'mask_bar_list': (BAR, (220, 244, 246)),
    'bg_bar_list': (BAR, (255, 255, 255)),
    # screen header arrow: open (up, teal) / closed (down, grey)
    'icon_homepager_scenicspot_top': ((24, 24), (0, 166, 176)),
    'icon_homepager_scenicspot_bottom': ((24, 24), (170, 170, 170)),
    'icon_shape_line': ((64, 4), (0, 166, 176)),
    # pay: chosen way (teal) / not chosen (light grey)
    'icon_pay_selected': (ICON, (0, 166, 176)),
    'icon_pay_not_selected': (ICON, (210, 210, 210)),
    # card-number buttons behind dark text: checked (pale teal) / not checked (pale grey)
    'icon_pay_rb_checked_background': (WIDE, (190, 235, 238)),
    'icon_pay_rb_not_checked_background': (WIDE, (238, 238, 238)),
    'icon_selected_vip_type_background': (BAR, (220, 244, 246)),
    'icon_selectorcard_novip_pay_left': (ICON, (0, 166, 176)),
    'icon_vip_green_more': (ICON, (0, 150, 80)),
    'icon_vip_green_mores': (ICON, (120, 200, 150)),
    'icon_vip_service_finish_background': (WORD, (0, 166, 176), '关闭'),
    # image-only buttons of the 我的 tab and the activation photo
    'icon_my_message': (WORD, (43, 182, 115), '消息'),
    'icon_my_set': (WORD, (43, 182, 115), '设置'),
    'icon_activivate_camera': ((120, 90), (225, 225, 225), '照片'),
    # image placeholders while loading
    'icon_occupied': ((160, 100), (225, 225, 225)),
    'icon_occupied2': ((160, 100), (215, 215, 215)),
    'icon_occupied3': ((100, 100), (205, 205, 205)),
    'icon_occupied_card': ((160, 100), (200, 210, 220)),
    'icon_headportrait_my': (ICON, (180, 200, 220)),
    'icon_set_head': (ICON, (180, 200, 220)),
    'hq95_logo': ((144, 48), (0, 166, 176)),
    # card kinds and grades
    'icon_v1': ((32, 16), (205, 127, 50)),
    'icon_v2': ((32, 16), (160, 160, 170)),
    'icon_v3': ((32, 16), (218, 165, 32)),
    'icon_vchang': ((32, 16), (120, 80, 200)),
    'icon_vip_2': ((32, 16), (160, 160, 170)),
    'icon_vip_3': ((32, 16), (218, 165, 32)),
    'icon_vip_chang': ((32, 16), (120, 80, 200)),
    'icon_kzjj_air': (ICON, (70, 130, 200)),
    'icon_star': ((16, 16), (255, 190, 0)),
}

# PNG drawables (none so far: the drawables only used as view backgrounds are XML shapes in res/drawable).
DRAWABLE = {
}


def png(width, height, rgb):
    row = b'\x00' + bytes(rgb) * width
    raw = zlib.compress(row * height, 9)

    def chunk(kind, data):
        body = kind + data
        return struct.pack('>I', len(data)) + body + struct.pack('>I', zlib.crc32(body) & 0xffffffff)

    header = struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', header) + chunk(b'IDAT', raw) + chunk(b'IEND', b'')


def worded(width, height, rgb, word):
    from io import BytesIO
    from PIL import Image, ImageDraw, ImageFont
    image = Image.new('RGB', (width, height), rgb)
    # dark text on light shapes, white on dark ones
    ink = (51, 51, 51) if sum(rgb) / 3 > 150 else (255, 255, 255)
    ImageDraw.Draw(image).text((width / 2, height / 2), word, fill=ink, anchor='mm',
                               font=ImageFont.truetype(FONT, FONT_SIZE))
    out = BytesIO()
    image.save(out, 'PNG', optimize=True)
    return out.getvalue()


def write(folder, table):
    if not table:
        return
    os.makedirs(folder, exist_ok=True)
    for name, ((width, height), rgb, *word) in table.items():
        with open(os.path.join(folder, name + '.png'), 'wb') as out:
            out.write(worded(width, height, rgb, word[0]) if word else png(width, height, rgb))


if __name__ == '__main__':
    res = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')
    write(os.path.join(res, 'mipmap-xhdpi'), MIPMAP)
    write(os.path.join(res, 'drawable-xhdpi'), DRAWABLE)
