#!/usr/bin/env python3
"""Rewrites AAPT2-era resource XML in place so that Debian's aapt v1 (API 29 framework) accepts it.

Usage: aapt1-compat.py FW_ATTRS_FILE RES_DIR...
"""
import os
import re
import shutil
import sys

fw_attrs = set(open(sys.argv[1]).read().split())
res_dirs = sys.argv[2:]
ANY_FORMAT = "reference|string|integer|float|boolean|color|dimension|fraction"


def api_level(qualifiers):
    m = re.search(r"-v(\d+)$", qualifiers)
    return int(m.group(1)) if m else 0


def files(res):
    for sub in sorted(os.listdir(res)):
        path = os.path.join(res, sub)
        if os.path.isdir(path):
            for f in sorted(os.listdir(path)):
                if f.endswith(".xml"):
                    yield sub, os.path.join(path, f)


# Resource variants newer than the framework aapt links against are dropped.
for res in res_dirs:
    for sub in os.listdir(res):
        if api_level(sub) > 29:
            shutil.rmtree(os.path.join(res, sub))

macros = {}
for res in res_dirs:
    for sub, path in files(res):
        if sub.startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[name] = value.strip()


def expand(text):
    for _ in range(10):
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def fix_styleable(match):
    body = match.group(0)
    seen = set()

    def attr(m):
        tag = m.group(0)
        name = re.search(r'name="([^"]+)"', tag).group(1)
        if name in seen and "/>" in tag:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            bare = name[len("android:"):]
            if bare in fw_attrs:
                return '<attr name="%s"/>' % name
            return '<attr name="android_%s" format="%s"/>' % (bare, ANY_FORMAT)
        return tag

    return re.sub(r"<attr\b[^>]*/>", attr, body)


def drop_unknown_android_items(text):
    def item(m):
        bare = m.group(1)
        return m.group(0) if bare in fw_attrs else ""
    return re.sub(r'<item name="android:([A-Za-z_0-9]+)"[^>]*>[^<]*</item>', item, text)


def drop_unknown_android_attributes(text):
    def attribute(m):
        return m.group(0) if m.group(1) in fw_attrs else ""
    return re.sub(r'\s+android:([A-Za-z_0-9]+)="[^"]*"', attribute, text)


for res in res_dirs:
    for sub, path in files(res):
        text = open(path, encoding="utf-8").read()
        orig = text
        text = expand(text)
        if sub.startswith("values"):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix_styleable, text, flags=re.S)
            text = drop_unknown_android_items(text)
        else:
            text = text.replace('"@id/', '"@+id/')
            text = drop_unknown_android_attributes(text)
        if text != orig:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
