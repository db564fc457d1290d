#!/usr/bin/env python3
"""Writes the plain placeholder images of src/main/res (one solid colour each, PNG).

Not part of the build: run it by hand from the repository root (python3 tools/placeholders.py)
when a name is added. States that the app switches between get clearly different colours.
"""
import os
import struct
import zlib

ICON = (48, 48)
BAR = (240, 48)
WIDE = (120, 40)

# name: ((width, height), (r, g, b))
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
    'icon_back_gay': (ICON, (120, 120, 120)),
    'icon_back_white': (ICON, (255, 255, 255)),
    'icon_login_back': (ICON, (80, 80, 80)),
    # collected (orange) / not collected (light grey)
    'icon_deatils_collection': (ICON, (255, 140, 0)),
    'icon_deatils_not_collection': (ICON, (210, 210, 210)),
    # praised (red) / not praised (light grey)
    'icon_dialy_praise': (ICON, (230, 60, 60)),
    'icon_dialy_praise_normal': (ICON, (210, 210, 210)),
    'icon_praise': (ICON, (230, 60, 60)),
    'icon_praise_normal': (ICON, (210, 210, 210)),
    # password shown (blue) / hidden (grey)
    'icon_display_pwd': (ICON, (60, 120, 220)),
    'icon_notdisplay_pwd': (ICON, (170, 170, 170)),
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
    'icon_vip_service_finish_background': (ICON, (0, 166, 176)),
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


def write(folder, table):
    if not table:
        return
    os.makedirs(folder, exist_ok=True)
    for name, ((width, height), rgb) in table.items():
        with open(os.path.join(folder, name + '.png'), 'wb') as out:
            out.write(png(width, height, rgb))


if __name__ == '__main__':
    res = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')
    write(os.path.join(res, 'mipmap-xhdpi'), MIPMAP)
    write(os.path.join(res, 'drawable-xhdpi'), DRAWABLE)
